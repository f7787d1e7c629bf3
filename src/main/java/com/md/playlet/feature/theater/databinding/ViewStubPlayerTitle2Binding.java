/*
 * Binds the view_stub_player_title2 layout: a ConstraintLayout root holding a back ImageView, a
 * report ImageView and a title TextView. Both inflate overloads end in bind, which looks up each
 * child by id. It returns a binding holding all three, or throws naming the first one it could not
 * find.
 */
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

import com.md.playlet.feature.theater.R;

public final class ViewStubPlayerTitle2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView tvVideoTitle;

  public ViewStubPlayerTitle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoBack, @NonNull ImageView ivReport, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivGoBack = ivGoBack;
    this.ivReport = ivReport;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubPlayerTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubPlayerTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it while the root itself is still
    // returned. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_stub_player_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubPlayerTitle2Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if iv_go_back is found but iv_report is
    // not, the message names iv_report and tv_video_title is never looked up.
    missingId: {
      id = R.id.iv_go_back;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewStubPlayerTitle2Binding((ConstraintLayout) rootView, ivGoBack, ivReport,
          tvVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
