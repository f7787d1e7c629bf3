/*
 * One listener class serves several buttons: the kind a picks the action and b holds the object
 * the action works on.
 */
package com.google.android.material.search

import android.view.View
import com.md.playlet.feature.common.dialog.SelectPhotoDialog
import com.md.playlet.feature.theater.fragment.SearchMainFragment

/**
 * Click listeners chosen by [a]: 1 closes a SelectPhotoDialog; 3 loads another "you may like"
 * list on the search home.
 */
class g_2(@JvmField val b: Any?, @JvmField val a: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any kind other than 1 or 3 throws when clicked, and b must be the type its kind casts it
        // to.
        when (a) {
            1 -> (b as SelectPhotoDialog).dismiss()
            3 -> (b as SearchMainFragment).viewModel.getSearchLikeList()
            else -> throw IllegalArgumentException("kind $a")
        }
    }
}
