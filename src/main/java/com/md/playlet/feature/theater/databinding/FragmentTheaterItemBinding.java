/*
 * Binds fragment_theater_item, whose ConstraintLayout root holds a SmartRefreshLayout and a top
 * background view, to typed fields. bind requires both IDs, checking smartRefreshLayout first, and
 * throws a NullPointerException with the missing resource name otherwise.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.theater.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTheaterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View viewTopBg;

  public FragmentTheaterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; parent only shapes the root's layout params here, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_theater_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheaterItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // IDs match exactly as written, so this one is camel case while the next is snake case
      // (view_top_bg).
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; other root types throw
      // ClassCastException.
      return new FragmentTheaterItemBinding((ConstraintLayout) rootView, smartRefreshLayout,
          viewTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both IDs are absent, only smartRefreshLayout is named, because lookups stop at the first
    // miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
