/*
 * Inflates activity_ranking_list and binds eight required views into final fields beside the root:
 * a spacer, the back icon, a radio group, four ranking radio buttons and a ViewPager2. inflate
 * always builds the view unattached and defers any adding to the parent. bind rejects a layout
 * lacking any of these ids by naming the first one missing.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.md.playlet.feature.theater.R;

/**
 * Holds the views of activity_ranking_list that callers use (written by hand in the style of the generated
 * bindings).
 */
public final class ActivityRankingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The four buttons are looked up from the root like every other view, so each id must exist
   * somewhere under it, whatever group holds it.
   */
  @NonNull
  public final RadioButton rbHot;

  @NonNull
  public final RadioButton rbSoaring;

  @NonNull
  public final RadioButton rbSearch;

  @NonNull
  public final RadioButton rbNewest;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityRankingListBinding(@NonNull ConstraintLayout rootView, @NonNull Space topSpace, @NonNull ImageView ivBack, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbHot, @NonNull RadioButton rbSoaring, @NonNull RadioButton rbSearch, @NonNull RadioButton rbNewest, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.topSpace = topSpace;
    this.ivBack = ivBack;
    this.radioGroup = radioGroup;
    this.rbHot = rbHot;
    this.rbSoaring = rbSoaring;
    this.rbSearch = rbSearch;
    this.rbNewest = rbNewest;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes produce no layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape layout params without adding the root; adding
    // follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Order matters for the error: with rb_soaring absent, top_space, iv_back, radio_group and
    // rb_hot are found first and the block breaks with id still R.id.rb_soaring.
    missingId: {
      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_hot;
      RadioButton rbHot = ViewBindings.findChildViewById(rootView, id);
      if (rbHot == null) {
        break missingId;
      }

      id = R.id.rb_soaring;
      RadioButton rbSoaring = ViewBindings.findChildViewById(rootView, id);
      if (rbSoaring == null) {
        break missingId;
      }

      id = R.id.rb_search;
      RadioButton rbSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbSearch == null) {
        break missingId;
      }

      id = R.id.rb_newest;
      RadioButton rbNewest = ViewBindings.findChildViewById(rootView, id);
      if (rbNewest == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight were found; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityRankingListBinding((ConstraintLayout) rootView, topSpace, ivBack, radioGroup, rbHot, rbSoaring, rbSearch, rbNewest, viewPager);
    }
    // The message carries the full package:type/entry name of the id, e.g. ending
    // ":id/rb_soaring".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
