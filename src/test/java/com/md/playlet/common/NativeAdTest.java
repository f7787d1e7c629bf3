/*
 * Checks the native ad in the banner of the theater feed's first tag page: the ad row appears, and
 * its display is reported to the backend and counted locally under native_theater_banner_1. The
 * second test presets that count to 3 and checks the slot stays without an ad. firstTagPage
 * switches the bottom navigation to its second item and finds the pages by tag "f1", first in the
 * activity's fragment manager and then in the theater fragment's child manager. firstRow reads the
 * adapter's first row, or null while nothing is loaded.
 */
package com.md.playlet.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.model.entity.TagVideoEntity;
import com.md.playlet.feature.theater.fragment.TheaterFragment;
import com.md.playlet.feature.theater.fragment.TheaterItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.storage.MmkvStore;

/** C3 (native ads) and S5 (ad exposure): the native ad in the theater feed, through the MAX stand-in. */
@RunWith(PlayletTestRunner.class)
public class NativeAdTest {

    private static TheaterItemFragment firstTagPage(MainActivity main) {
        Menu menu = main.getContentBinding().navigationView.getMenu();
        main.getContentBinding().navigationView.setSelectedItemId(menu.getItem(1).getItemId());
        TheaterFragment theater = (TheaterFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        // The theater view and its child page are created after the tab switch, not during it, so
        // both are waited on.
        AppDriver.idleUntil("the first tag's page", () -> theater.getView() != null
                && theater.getChildFragmentManager().findFragmentByTag("f1") != null);
        return (TheaterItemFragment) theater.getChildFragmentManager().findFragmentByTag("f1");
    }

    private static TagVideoEntity firstRow(TheaterItemFragment page) {
        // Null covers both an adapter not set yet and an empty list.
        return page.adapter == null || page.adapter.getItems().isEmpty() ? null : page.adapter.getItems().get(0);
    }

    @Test
    public void theTheaterFeedShowsANativeAdInItsBannerAndReportsTheExposure() {
        MainActivity main = CommonDriver.startedApp().get();
        TheaterItemFragment page = firstTagPage(main);
        AppDriver.idleUntil("the banner ad", () -> firstRow(page) != null && firstRow(page).getAdView() != null);
        TagVideoEntity banner = firstRow(page);
        // The ad sits in the first row, of view type 1, whose first banner entry is the ad view.
        assertEquals(1, banner.getViewType());
        assertEquals("banner-native", banner.getAdEntity().getAdUnitId());
        assertTrue(banner.getBanners().get(0).isAdView());
        assertNotNull(banner.getAdView());

        AppDriver.idleUntil("the exposure report", () -> PlayletTestRunner.backend.state().adShowUnits().contains("banner-native"));
        // One display raises the local counter to 1.
        assertEquals(1, MmkvStore.INSTANCE.getInt("native_theater_banner_1"));
    }

    @Test
    public void aFeedAdSlotThatReachedItsDisplayLimitStaysWithoutAd() {
        // the banner slot's ads were shown 3 times (its maxDisplayTimes) in earlier sessions
        MmkvStore.INSTANCE.put(3, "native_theater_banner_1");
        MainActivity main = CommonDriver.startedApp().get();
        TheaterItemFragment page = firstTagPage(main);
        // More than one row means the page has loaded beyond its banner.
        AppDriver.idleUntil("the first tag's series", () -> page.adapter != null && page.adapter.getItems().size() > 1);
        // No event marks that an ad will not come, so the test lets 2 seconds of wall time pass
        // before asserting that none did.
        long end = System.currentTimeMillis() + 2000;
        AppDriver.idleUntil("the ad loads' time", () -> System.currentTimeMillis() > end);

        assertNull(firstRow(page).getAdView());
        assertFalse(PlayletTestRunner.backend.state().adShowUnits().contains("banner-native"));
        // A slot at its limit leaves the counter at 3.
        assertEquals(3, MmkvStore.INSTANCE.getInt("native_theater_banner_1"));
    }
}
