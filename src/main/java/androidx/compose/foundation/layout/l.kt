/*
 * Stateless factory: each call builds a new selector from the passed context, starting from
 * DefaultTrackSelector's default parameters until they are changed.
 */
package androidx.compose.foundation.layout

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector

/**
 * The track selector factory of the preload manager's players (TrackSelectionHelper): each player
 * gets its own DefaultTrackSelector, whose parameters selectTrack then sets.
 */
@OptIn(UnstableApi::class)
class l : TrackSelector.Factory {
    /**
     * Nothing is cached, so no two players ever share a selector.
     */
    override fun createTrackSelector(context: Context): TrackSelector = DefaultTrackSelector(context)
}
