/*
 * Swaps a RecyclerView's adapter and layout manager for a shimmer placeholder and back. prepare
 * saves the real pair once, registers dataObserver on the real adapter and installs the
 * placeholder. show pushes a payload to the placeholder rows. hide, called directly or by the
 * observer, unregisters and restores the saved pair. The configuration fields are read at prepare,
 * so set them before calling it.
 */
package app.ui.feature

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.md.playlet.core.ui.adapter.ShimmerAdapter
import com.md.playlet.core.ui.util.ShimmerStaggeredGridLayoutManager

/**
 * Loading placeholder of a list: until the first data arrives, the list shows itemCount shimmer
 * rows of layoutId (ShimmerAdapter in a still ShimmerStaggeredGridLayoutManager), then the list's
 * own adapter and layout manager come back: at hide(), or as soon as the own adapter reports a
 * change (its data arrived). Callers name the members in several ways; the aliases below are
 * those names.
 */
class ShimmerHelper {
    var activity: FragmentActivity? = null
    var recyclerView: RecyclerView? = null
    var spanCount = 1
    var itemCount = 1
    var layoutId = 0
    var orientation = RecyclerView.VERTICAL
    var spacing = 0

    private var realAdapter: RecyclerView.Adapter<*>? = null
    private var realLayoutManager: RecyclerView.LayoutManager? = null
    private var placeholder: ShimmerAdapter? = null
    /**
     * Only a full change or an insert ends the placeholder; range changes, removals and moves
     * leave it shown.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = hide()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = hide()
    }

    fun bindActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    fun bindRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /** Puts the placeholder rows in; with autoStart they shimmer at once, otherwise on show(). */
    fun prepare(autoStart: Boolean) {
        val recyclerView = recyclerView ?: return
        // Saving only while no placeholder is in keeps a second prepare from storing the
        // placeholder as the real adapter and from registering the observer twice.
        if (placeholder == null) {
            realAdapter = recyclerView.adapter
            realLayoutManager = recyclerView.layoutManager
            // A list without its own adapter registers nothing, so only an explicit hide() brings
            // the saved layout manager back.
            realAdapter?.registerAdapterDataObserver(dataObserver)
        }
        val adapter = ShimmerAdapter(layoutId, itemCount, autoStart)
        placeholder = adapter
        recyclerView.layoutManager = ShimmerStaggeredGridLayoutManager(spanCount, orientation)
        recyclerView.adapter = adapter
    }

    /** Starts the shimmer of the placeholder rows, while they are in. */
    fun show() {
        val adapter = placeholder ?: return
        // The payload reaches the placeholder's onBindViewHolder payload list instead of causing a
        // full rebind; for example, itemCount 6 touches rows 0 to 5.
        adapter.notifyItemRangeChanged(0, itemCount, "show")
    }

    /** The data arrived: the list gets its own adapter and layout manager back. */
    fun hide() {
        val recyclerView = recyclerView ?: return
        // A second hide, or one before prepare, returns here, so repeated observer callbacks do
        // nothing.
        if (placeholder == null) return
        placeholder = null
        // Unregistering first means the real adapter's later updates no longer reach this helper.
        realAdapter?.unregisterAdapterDataObserver(dataObserver)
        recyclerView.layoutManager = realLayoutManager
        recyclerView.adapter = realAdapter
    }

    fun attach(activity: FragmentActivity) = bindActivity(activity)
    fun attachActivity(activity: FragmentActivity) = bindActivity(activity)
    fun bindTarget(recyclerView: RecyclerView) = bindRecyclerView(recyclerView)
    fun attachRecyclerView(recyclerView: RecyclerView) = bindRecyclerView(recyclerView)
    fun setTarget(recyclerView: RecyclerView) = bindRecyclerView(recyclerView)
    /**
     * Each alias delegates to the property reference, so reading or writing it uses the same
     * field.
     */
    var realSpanCount by this::spanCount
    var shimmerItemCount by this::itemCount
    var shimmerLayoutId by this::layoutId
    var itemLayoutRes by this::layoutId
    var layoutRes by this::layoutId
    fun start(autoStart: Boolean) = prepare(autoStart)
    fun setup(autoStart: Boolean) = prepare(autoStart)
    fun setShimmerVisible(autoStart: Boolean) = prepare(autoStart)
    fun enableShimmer(autoStart: Boolean) = prepare(autoStart)
    fun resume() = show()
    fun stopShimmer() = hide()
    fun update() = hide()
}
