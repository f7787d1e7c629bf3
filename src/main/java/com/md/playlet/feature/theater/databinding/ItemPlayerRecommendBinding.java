/*
 * Binds the recommend row, which holds one RecommendVideoLayout under id videoPlayer. inflate
 * creates the row and defers to bind, which either returns a binding with that player set or
 * throws a NullPointerException with the id's resource name.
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
import com.md.playlet.feature.theater.widget.RecommendVideoLayout;

/**
 * 推荐剧条目.
 */
public final class ItemPlayerRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecommendVideoLayout videoPlayer;

  public ItemPlayerRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecommendVideoLayout videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached with the parent still passed keeps the parent's layout params on the
    // row, while letting the caller choose whether to attach it.
    View root = inflater.inflate(R.layout.item_player_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoPlayer;
      // The id matches the one used by the player-detail row, but here the found view must be a
      // RecommendVideoLayout or the assignment throws ClassCastException.
      RecommendVideoLayout videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPlayerRecommendBinding((ConstraintLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
