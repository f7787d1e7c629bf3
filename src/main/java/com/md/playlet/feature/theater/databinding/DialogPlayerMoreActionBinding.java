/*
 * Binds the more-actions dialog layout to its two text rows. inflate builds the view tree and
 * passes it to bind, which finds each required child by ID and throws on the first one absent, so
 * a built binding never holds a null view.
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
 * Holds the views of dialog_player_more_action that callers use (written by hand in the style of the generated
 * bindings).
 */
public final class DialogPlayerMoreActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dislike;

  @NonNull
  public final TextView report;

  public DialogPlayerMoreActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dislike, @NonNull TextView report) {
    this.rootView = rootView;
    this.dislike = dislike;
    this.report = report;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and false stops inflate from attaching. The
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_player_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerMoreActionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. tv_dislike is
    // checked first, so it is the one reported when both views are gone.
    missingId: {
      id = R.id.tv_dislike;
      TextView dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogPlayerMoreActionBinding((ConstraintLayout) rootView, dislike, report);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
