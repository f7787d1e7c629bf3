/*
 * Single-argument callback with two jobs chosen by mode: mode 0 applies a like flag to a chapter
 * and refreshes its like label, while other modes write a string into preferences being edited and
 * then notify the store.
 */
package com.md.playlet.feature.theater.widget;

import androidx.datastore.preferences.core.MutablePreferences;

import app.bean.ChapterBean;
import com.google.android.gms.measurement.internal.g0_2;
import storage.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailCountUpdater implements Function1 {

    public final int mode;
    public final Object target;
    public final Object argument;

    public DetailCountUpdater(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0:
                // Mode 0 expects a ChapterBean target, a DetailVideoLayout argument and a Boolean
                // arg.
                ChapterBean chapter = (ChapterBean) target;
                DetailVideoLayout layout = (DetailVideoLayout) argument;
                boolean isLiked = ((Boolean) arg).booleanValue();
                chapter.setLike(isLiked);
                ChapterBean chapterBean = chapter;
                // The count moves one step toward the new flag: 10 becomes 11 on true and 9 on
                // false.
                chapterBean.setLikeCount(isLiked ? chapterBean.getLikeCount() + 1 : chapterBean.getLikeCount() - 1);
                int likeCount = chapterBean.getLikeCount();
                layout.getBinding().layoutLike.setText(g0_2.g(likeCount));
                return Unit.INSTANCE;
            default:
                PreferenceStore store = (PreferenceStore) target;
                String it = (String) argument;
                MutablePreferences preferences = (MutablePreferences) arg;
                preferences.set(PreferenceStore.VALUE_KEY, it);
                // The value is set first, so onValueSet receives preferences already holding it.
                store.onValueSet(preferences, it);
                return null;
        }
    }
}
