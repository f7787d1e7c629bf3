/*
 * Gives callers an EventViewModel through its single getter.
 */
package di

import com.md.playlet.core.data.viewmodel.EventViewModel

interface EventComponent {
    fun getEventViewModel():EventViewModel
}
