package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.md.playlet.feature.theater.R;

/**
 * Holds the views of activity_video_detail that callers use (written by hand in the style of the generated
 * bindings).
 */
public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClBaseContent;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout clTopView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView tvPrograms;

  public ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mClBaseContent, @NonNull ViewPager2 viewPager, @NonNull ConstraintLayout clTopView, @NonNull ImageView ivBack, @NonNull TextView programTitle, @NonNull ImageView ivReport, @NonNull TextView tvPrograms) {
    this.rootView = rootView;
    this.mClBaseContent = mClBaseContent;
    this.viewPager = viewPager;
    this.clTopView = clTopView;
    this.ivBack = ivBack;
    this.programTitle = programTitle;
    this.ivReport = ivReport;
    this.tvPrograms = tvPrograms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.cl_top_view;
      ConstraintLayout clTopView = ViewBindings.findChildViewById(rootView, id);
      if (clTopView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tv_programs;
      TextView tvPrograms = ViewBindings.findChildViewById(rootView, id);
      if (tvPrograms == null) {
        break missingId;
      }

      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, viewPager, clTopView, ivBack, programTitle, ivReport, tvPrograms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
