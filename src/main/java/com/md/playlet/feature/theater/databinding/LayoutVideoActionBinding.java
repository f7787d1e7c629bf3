/*
 * Binds the R.layout.layout_video_action views, which are inflated directly into a parent the
 * caller provides. That parent then acts as root. bind searches it for two ImageViews and a
 * TextView, and the resulting fields give callers those views without further lookups.
 */
package com.md.playlet.feature.theater.databinding;

import com.md.playlet.feature.theater.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutVideoActionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvAction;

  public LayoutVideoActionBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLoading, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLoading = ivLoading;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent, so this throws NullPointerException with
    // the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the views to parent alongside its existing children. Calling inflate twice on
    // the same parent adds a second set of these views.
    inflater.inflate(R.layout.layout_video_action, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as iv_icon, iv_loading, tv_action, and the first one not found is the one
      // named in the exception.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The root is passed as a plain View with no cast, matching the parent given to inflate.
      return new LayoutVideoActionBinding(rootView, ivIcon, ivLoading, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
