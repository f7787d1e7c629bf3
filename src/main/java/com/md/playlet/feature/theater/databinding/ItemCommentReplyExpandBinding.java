/*
 * Holds the root and the single expand-text view of the reply-expand row. Both inflate overloads
 * finish in bind, so a binding is only created once tv_expand has been found under the root;
 * otherwise bind throws a NullPointerException carrying that view's resource name.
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

import com.md.playlet.feature.theater.R;

/**
 * 回复展开条目.
 */
public final class ItemCommentReplyExpandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpand;

  public ItemCommentReplyExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The attachToParent check below does the attaching, so
    // the binding always wraps the new row rather than the parent.
    View root = inflater.inflate(R.layout.item_comment_reply_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyExpandBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, an early exit from this block can only report tv_expand.
    missingId: {
      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      return new ItemCommentReplyExpandBinding((ConstraintLayout) rootView, tvExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
