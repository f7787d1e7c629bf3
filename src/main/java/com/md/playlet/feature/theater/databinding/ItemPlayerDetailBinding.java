/*
 * Binds the player-detail row, whose only required child is the DetailVideoLayout with id
 * videoPlayer. Every inflate path goes through bind, so a binding exists only after that view has
 * been found; otherwise bind throws naming the id.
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
import com.md.playlet.feature.theater.widget.DetailVideoLayout;

/**
 * 播放器条目.
 */
public final class ItemPlayerDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DetailVideoLayout videoPlayer;

  public ItemPlayerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailVideoLayout videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching is done by hand below, so the view passed to
    // bind is always the inflated row.
    View root = inflater.inflate(R.layout.item_player_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoPlayer;
      // The result is assigned to a DetailVideoLayout, so a view with this id of any other class
      // fails here with a ClassCastException instead of reaching the null check.
      DetailVideoLayout videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ItemPlayerDetailBinding((ConstraintLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
