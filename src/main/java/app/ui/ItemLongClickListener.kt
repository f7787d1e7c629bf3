/*
 * Routes a long click on a bound item to a handler found in adapter.l by the clicked view's id,
 * passing the adapter, view and position.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter

class ItemLongClickListener(
    val holder: RecyclerView.ViewHolder,
    val adapter: BaseQuickAdapter<*, *>
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            // Child long-click listeners are registered per view id
            val listener = adapter.l?.get(v.id) as BaseQuickAdapter.b?
            if (listener != null) {
                listener.a(adapter, v, position)
                return true
            }
        }
        // False leaves the long click unconsumed by this listener.
        return false
    }
}
