/*
 * Holds the root of the comment divider layout, which has no child views to look up, so bind only
 * wraps whatever view it receives. Unlike the other bindings in this package, the root is typed as
 * a plain View and no cast or child check can fail.
 */
package com.md.playlet.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.md.playlet.feature.account.R;

/**
 * Binds item_msg_comment_divider, a single divider view.
 */
public final class ItemMsgCommentDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemMsgCommentDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the divider view itself; it is the binding's only content.
    return rootView;
  }

  @NonNull
  public static ItemMsgCommentDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCommentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params; attaching happens below, and a true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.item_msg_comment_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCommentDividerBinding bind(@NonNull View rootView) {
    // Null is rejected with an exception whose message is the parameter name; any non-null view of
    // any type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemMsgCommentDividerBinding((View) rootView);
  }
}
