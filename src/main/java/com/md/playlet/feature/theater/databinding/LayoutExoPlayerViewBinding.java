/*
 * Binds a player layout whose views are inflated straight into a caller-supplied parent rather
 * than under a root of their own. inflate adds the views to parent and then calls bind on parent,
 * so parent becomes the binding's root. Both exo_content_frame and exo_shutter must be found below
 * it.
 */
package com.md.playlet.feature.theater.databinding;

import com.md.playlet.feature.theater.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutExoPlayerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View exoShutter;

  public LayoutExoPlayerViewBinding(@NonNull View rootView, @NonNull View exoShutter) {
    this.rootView = rootView;
    this.exoShutter = exoShutter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this test fails with the message "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which is why there is no overload without a
    // parent and why bind receives parent rather than the returned view.
    inflater.inflate(R.layout.layout_exo_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutExoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These are the media3 UI library's ids (in the app's R), so the layout must use them.
      // exo_content_frame must exist but is not kept.
      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view type works as root.
      return new LayoutExoPlayerViewBinding(rootView, exoShutter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
