/*
 * Handles closing one banner in the theater top banner, given the closed position and the banner
 * count before removal. When only one banner remains, it clears the fragment's banner flag and
 * removes the adapter's first item. Otherwise it removes the page from the pager and from the
 * entity's banner list, shrinks the pager's list size and may reposition the pager. Any failure in
 * that branch is logged and swallowed.
 */
package com.md.playlet.feature.theater.adapter.viewholder;

import coil3.q_2;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.md.playlet.core.common.ext.LogKt;
import com.md.playlet.core.model.bean.theater.BannerBean;
import com.md.playlet.core.model.entity.TagVideoEntity;
import com.md.playlet.feature.theater.fragment.TheaterItemFragment;
import com.md.playlet.feature.theater.widget.CustomBannerViewPager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerCloseAction implements Function2 {
  public final TopBannerVHImpl holder;

  public final CustomBannerViewPager viewPager;

  public final TagVideoEntity entity;

  public final CustomBannerViewPager bannerPager;

  public final boolean scrollOnRemove;

  public BannerCloseAction(TopBannerVHImpl topBannerVHImpl, CustomBannerViewPager customBannerViewPager,
      TagVideoEntity tagVideoEntity, CustomBannerViewPager customBannerViewPager2, boolean z) {
    this.holder = topBannerVHImpl;
    this.viewPager = customBannerViewPager;
    this.entity = tagVideoEntity;
    this.bannerPager = customBannerViewPager2;
    this.scrollOnRemove = z;
  }

  @Override
  public final Object invoke(Object position, Object size) {
    int i = (Integer) position;
    int i2 = (Integer) size;
    if (i2 == 1) {
      // the last banner is closed: drop the whole banner item
      final TopBannerVHImpl topBannerVHImpl = holder;
      TheaterItemFragment theaterItemFragment = topBannerVHImpl.fragment;
      // A fragment for which q_2.a returns false is treated as absent, so its banner flag is left
      // unchanged.
      if (!q_2.a(theaterItemFragment)) {
        theaterItemFragment = null;
      }
      if (theaterItemFragment != null) {
        theaterItemFragment.setHasBanner(false);
      }
      // The adapter is held by weak reference and may be gone, in which case nothing is removed.
      BaseQuickAdapter adapter = topBannerVHImpl.getAdapter();
      if (adapter != null) {
        // Index 0 is removed, so this relies on the banner item being the adapter's first entry.
        adapter.removeAt(0);
      }
    } else {
      try {
        viewPager.removeItem(i);
        TagVideoEntity tagVideoEntity = entity;
        if (tagVideoEntity != null) {
          final List<BannerBean> banners = tagVideoEntity.getBanners();
          if (banners != null) {
            // Keeps the entity's banner data in step with the pager, so the same position indexes
            // both.
            banners.remove(i);
          }
        }
        final CustomBannerViewPager customBannerViewPager = bannerPager;
        LogKt.logError(("Close banner ad view, pos: " + i) + ", size: " + i2);
        // Example: closing position 1 of 3 banners sets the list size to 2.
        i2--;
        customBannerViewPager.setListSize(i2);
        final boolean z = scrollOnRemove;
        if (z) {
          viewPager.setCurrentItem((i2 + i) * 3, false);
        }
      }
      catch (Throwable e) {
        LogKt.logDebug("remove banner ad failed, msg: " + e.getMessage());
      }
    }
    return Unit.INSTANCE;
  }
}
