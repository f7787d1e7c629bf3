/*
 * Binds the search screen layout, rooted at a NestedScrollView, to typed fields for the history
 * chips, four section groups, three lists and the views around the recommendation swap. inflate
 * builds the tree from fragment_search_main and passes it to bind, which looks up eighteen child
 * IDs in a fixed order. The first ID not found stops the lookups and is reported in a
 * NullPointerException; otherwise all fields are filled from that one tree.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.md.playlet.feature.theater.R;

public final class FragmentSearchMainBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ChipGroup chipHistory;

  /**
   * ConstraintLayout Group helpers apply their visibility to every view they reference, so each of
   * these four fields shows or hides a whole section at once.
   */
  @NonNull
  public final Group groupHistory;

  @NonNull
  public final Group groupHotSearch;

  @NonNull
  public final Group groupRankingList;

  @NonNull
  public final Group groupRecommend;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRecommendExchange;

  /**
   * Holds the same object as rootView; it is the root under a second name, not a separate child.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvRankingList;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvRankingList;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewExchange;

  public FragmentSearchMainBinding(@NonNull NestedScrollView rootView,
      @NonNull ChipGroup chipHistory, @NonNull Group groupHistory,
      @NonNull Group groupHotSearch, @NonNull Group groupRankingList,
      @NonNull Group groupRecommend, @NonNull ImageView ivDelete,
      @NonNull ImageView ivRecommendExchange, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView rvHotSearch, @NonNull RecyclerView rvRankingList,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvRankingList,
      @NonNull View viewExchange) {
    this.rootView = rootView;
    this.chipHistory = chipHistory;
    this.groupHistory = groupHistory;
    this.groupHotSearch = groupHotSearch;
    this.groupRankingList = groupRankingList;
    this.groupRecommend = groupRecommend;
    this.ivDelete = ivDelete;
    this.ivRecommendExchange = ivRecommendExchange;
    this.scrollView = scrollView;
    this.rvHotSearch = rvHotSearch;
    this.rvRankingList = rvRankingList;
    this.rvRecommend = rvRecommend;
    this.tvRankingList = tvRankingList;
    this.viewExchange = viewExchange;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; parent only shapes the root's layout params here, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.chip_history;
      ChipGroup chipHistory = ViewBindings.findChildViewById(rootView, id);
      if (chipHistory == null) {
        break missingId;
      }

      id = R.id.group_history;
      Group groupHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.group_hot_search;
      Group groupHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupHotSearch == null) {
        break missingId;
      }

      id = R.id.group_ranking_list;
      Group groupRankingList = ViewBindings.findChildViewById(rootView, id);
      if (groupRankingList == null) {
        break missingId;
      }

      id = R.id.group_recommend;
      Group groupRecommend = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommend == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // iv_ranking_bg is required for bind to succeed but is not kept in a field, so a layout
      // without it fails here.
      id = R.id.iv_ranking_bg;
      ImageView ivRankingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingBg == null) {
        break missingId;
      }

      id = R.id.iv_recommend_exchange;
      ImageView ivRecommendExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendExchange == null) {
        break missingId;
      }

      // This cast runs after the first eight IDs are found, so a root that is not a
      // NestedScrollView throws ClassCastException here instead of the missing-ID error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.rv_hot_search;
      RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.rv_ranking_list;
      RecyclerView rvRankingList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankingList == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // tv_history_title, tv_hot_search, tv_ranking_title, tv_recommend and tv_recommend_exchange
      // are checked like the others but get no fields; among the text views only tv_ranking_list
      // is kept.
      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_search;
      TextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearch == null) {
        break missingId;
      }

      id = R.id.tv_ranking_list;
      TextView tvRankingList = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingList == null) {
        break missingId;
      }

      id = R.id.tv_ranking_title;
      TextView tvRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_exchange;
      TextView tvRecommendExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendExchange == null) {
        break missingId;
      }

      id = R.id.view_exchange;
      View viewExchange = ViewBindings.findChildViewById(rootView, id);
      if (viewExchange == null) {
        break missingId;
      }

      // rootView is cast again and also passed as scrollView, so both fields end up holding the
      // same NestedScrollView.
      return new FragmentSearchMainBinding((NestedScrollView) rootView, chipHistory, groupHistory,
          groupHotSearch, groupRankingList, groupRecommend, ivDelete, ivRecommendExchange,
          scrollView, rvHotSearch, rvRankingList, rvRecommend, tvRankingList, viewExchange);
    }
    // Lookups run in declaration order, so if both iv_delete and rv_hot_search are absent, the
    // message names only iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
