package com.md.playlet.browse;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.md.playlet.AppDriver;
import com.md.playlet.AppStart;
import com.md.playlet.MainActivity;

import java.util.List;

/** The browse jobs' way in: the app's start, then a main tab. */
final class Browse {
    private Browse() {
    }

    /** Starts the app, agrees to the consent, and selects the main tab at index (its fragment "f" + index). */
    static MainActivity openTab(int index) {
        MainActivity activity = AppStart.launch();
        AppStart.agreeToPrivacyPolicy(activity);
        AppStart.awaitTabs(activity);
        android.view.Menu menu = activity.getContentBinding().navigationView.getMenu();
        activity.getContentBinding().navigationView.setSelectedItemId(menu.getItem(index).getItemId());
        AppDriver.idleUntil("main tab " + index, () -> activity.getContentBinding().viewPager.getCurrentItem() == index
                && tab(activity, index) != null && tab(activity, index).getView() != null);
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(MainActivity activity, int index) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    static List<String> texts(View root) {
        return AppDriver.visibleTexts(root);
    }
}
