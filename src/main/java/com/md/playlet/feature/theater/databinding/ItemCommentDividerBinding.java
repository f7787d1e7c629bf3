/*
 * Binds the comment divider item layout, which has no child views to resolve; the binding only
 * wraps the inflated root, whatever its View type.
 */
package com.md.playlet.feature.theater.databinding;

import com.md.playlet.feature.theater.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


public final class ItemCommentDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemCommentDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attachToParent true then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_comment_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDividerBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: a null root fails with the message "rootView", and no
    // cast is needed because the root is kept as a plain View.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCommentDividerBinding(rootView);
  }
}
