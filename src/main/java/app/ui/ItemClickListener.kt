package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter

class ItemClickListener(
    val holder: RecyclerView.ViewHolder,
    val adapter: BaseQuickAdapter<Any, *>
) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder is unbound or its item was removed, so the click is
        // dropped.
        if (position != RecyclerView.NO_POSITION) {
            // Forward the click to the adapter's item click listener, if one is set
            adapter.getOnItemClickListener()?.onClick(adapter, v, position)
        }
    }
}
