/*
 * Binds the dialog_post_danmaku layout, exposing its edit field, post text and blank view on a
 * ConstraintLayout root. inflate builds the tree, and bind resolves the three ids in order, either
 * returning a binding or throwing an exception with the first missing id's name.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.theater.R;

public final class DialogPostDanmakuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final TextView postText;

  /**
   * Typed as a plain View, so any view class under view_blank satisfies bind.
   */
  @NonNull
  public final View blankView;

  public DialogPostDanmakuBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EditText commentEdit, @NonNull TextView postText, @NonNull View blankView) {
    this.rootLayout = rootLayout;
    this.commentEdit = commentEdit;
    this.postText = postText;
    this.blankView = blankView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPostDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView so that bind always receives the layout root; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_post_danmaku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostDanmakuBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the failed one; if et_comment and
    // tv_post were both missing, only et_comment is reported.
    missingId: {
      id = R.id.et_comment;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView must be a ConstraintLayout for the
      // cast.
      return new DialogPostDanmakuBinding((ConstraintLayout) rootView, commentEdit, postText,
          blankView);
    }
    // Converts the numeric id to its package:type/entry resource name so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
