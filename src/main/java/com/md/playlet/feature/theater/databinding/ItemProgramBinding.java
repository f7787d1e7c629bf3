/*
 * Binds the program row, exposing its lock image, Lottie playing animation and title text.
 * Creation runs through inflate into bind, or straight into bind for an existing view. bind
 * resolves the three children in the order lock, animation, title, and throws at the first one not
 * found. The animation view is held as a LottieAnimationView so callers can drive it without
 * casting.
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

import com.airbnb.lottie.LottieAnimationView;
import com.md.playlet.feature.theater.R;

/**
 * 节目条目.
 */
public final class ItemProgramBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LottieAnimationView lottiePlaying;

  @NonNull
  public final TextView tvTitle;

  public ItemProgramBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLock,
      @NonNull LottieAnimationView lottiePlaying, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.lottiePlaying = lottiePlaying;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout params here. Attaching, when asked, happens on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // Reaching this step means iv_lock was found; a missing lottie_playing leaves id on this
      // value for the message below.
      id = R.id.lottie_playing;
      LottieAnimationView lottiePlaying = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlaying == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemProgramBinding((ConstraintLayout) rootView, ivLock, lottiePlaying, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name, so the failure points
    // at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
