/*
 * Wraps the single ImageView that forms the video_player_bg layout, either by inflating that
 * layout or by binding an existing view, and exposes that view as the binding root.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.md.playlet.feature.theater.R;

public final class VideoPlayerBgBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public VideoPlayerBgBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand, so the inflated root is
    // returned rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.video_player_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VideoPlayerBgBinding((ImageView) rootView);
  }
}
