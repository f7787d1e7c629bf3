/*
 * Binds the hot-search row, exposing its image and title text. inflate builds the row and defers
 * to bind, which requires iv_image and tv_title under the root and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.md.playlet.feature.theater.R;

/**
 * 搜索热榜条目.
 */
public final class ItemSearchHotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  public ItemSearchHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the row root that bind expects; when
    // parent is passed it still supplies layout params.
    View root = inflater.inflate(R.layout.item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_image is missing the block is left at once, so tv_title is not looked up and the
      // message names iv_image.
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchHotBinding((ConstraintLayout) rootView, ivImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
