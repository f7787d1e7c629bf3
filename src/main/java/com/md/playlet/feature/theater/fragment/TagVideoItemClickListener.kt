package com.md.playlet.feature.theater.fragment

import android.location.LocationManager
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.model.entity.TagVideoEntity
import com.md.playlet.core.ui.util.Router
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.r_2

/**
 * The target's runtime type decides which interface works. apply casts it to r_2 and b casts it to
 * TheaterItemFragment, so calling the other one throws ClassCastException.
 */
internal class TagVideoItemClickListener(private val target: Any) :
    BaseQuickAdapter.OnItemClickListener<TagVideoEntity>, FunctionWithThrowable<LocationManager, Any?> {

    // Used as the location manager function when the target is AppMetrica's location provider.
    override fun apply(locationManager: LocationManager): Any? {
        return r_2.a(target as r_2, locationManager)
    }

    override fun onClick(adapter: BaseQuickAdapter<TagVideoEntity, *>, view: View, position: Int) {
        val fragment = target as TheaterItemFragment
        // A missing item opens nothing. A present item with no video bean still opens the player,
        // with a null id.
        adapter.i(position)?.let { detail ->
            Router.openTheaterPlayerWithDefaults(
                activity = fragment.getHostActivity(),
                id = detail.videoBean?.seriesId
            )
        }
    }
}
