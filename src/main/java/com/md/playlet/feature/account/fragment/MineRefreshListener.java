/*
 * Pull-to-refresh handler for the Mine screen: it stops the refresh indicator at once, then calls
 * the fragment's onDetached, so the spinner never waits on that call.
 */
package com.md.playlet.feature.account.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final SwipeRefreshLayout refreshLayout;
  public final MineFragment mineFragment;

  public MineRefreshListener(SwipeRefreshLayout refreshLayout, MineFragment mineFragment) {
    this.refreshLayout = refreshLayout;
    this.mineFragment = mineFragment;
  }

  @Override
  public final void onRefresh() {
    refreshLayout.setRefreshing(false);
    mineFragment.onDetached();
  }
}
