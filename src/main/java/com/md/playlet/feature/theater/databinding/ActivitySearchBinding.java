/*
 * Inflates activity_search and binds five required children into final fields alongside the root:
 * the blur view, search field, delete icon, cancel text and ViewPager2. bind names the first id it
 * cannot find in a NullPointerException.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds the views of activity_search that callers use (written by hand in the style of the generated
 * bindings).
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any subclass behaviour of the blur view needs a cast by the caller.
   */
  @NonNull
  public final View blurView;

  /**
   * searchInput is bound from R.id.et_search and cancel from R.id.tv_cancel, not from ids matching
   * the field names.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull View blurView, @NonNull EditText searchInput, @NonNull ImageView ivDelete, @NonNull TextView cancel, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.searchInput = searchInput;
    this.ivDelete = ivDelete;
    this.cancel = cancel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so layout attributes on the root's XML produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params; it is added to
    // parent next only if attachToParent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups follow field order: if iv_delete is absent, blurView and et_search are found and the
    // block breaks with id = R.id.iv_delete.
    missingId: {
      id = R.id.blurView;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, blurView, searchInput, ivDelete, cancel, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
