/*
 * Click handler for a banner's close button. It logs the position and size captured when it was
 * built, then passes both to the inner adapter's remove callback. The pair is fixed at
 * construction rather than read at click time.
 */
package com.md.playlet.feature.theater.adapter.viewholder;

import android.view.View;

import com.md.playlet.core.common.ext.LogKt;

public final class BannerCloseClickListener implements View.OnClickListener {
  public final int position;

  public final int size;

  public final TopBannerVHImpl.InnerAdapter innerAdapter;

  public BannerCloseClickListener(int i, int i2, TopBannerVHImpl.InnerAdapter innerAdapter) {
    this.position = i;
    this.size = i2;
    this.innerAdapter = innerAdapter;
  }

  @Override
  public final void onClick(View view) {
    LogKt.logError(("Close banner ad view, pos: " + position) + ", size: " + size);
    innerAdapter.removeCallback.invoke(position, size);
  }
}
