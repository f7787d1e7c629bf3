/*
 * Gives typed access to the reward dialog's content text and confirm text view. inflate builds the
 * view tree and delegates to bind. bind requires tv_confirm and then tv_content and throws naming
 * the first absent id. The resulting fields stay fixed for the life of the binding.
 */
package com.md.playlet.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.account.R;

/**
 * Binds dialog_bind_email_reward: the reward text and its confirm button.
 */
public final class DialogBindEmailRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  public DialogBindEmailRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind was given; callers use this as the dialog's view.
    return rootView;
  }

  @NonNull
  public static DialogBindEmailRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindEmailRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below when requested, and a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_bind_email_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindEmailRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      // Searches beneath rootView for the id; a view with that id but a type other than TextView
      // would fail the assignment with ClassCastException rather than returning null.
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new DialogBindEmailRewardBinding((ConstraintLayout) rootView, tvConfirm, tvContent);
    }
    // id holds whichever lookup broke out, e.g. R.id.tv_content when only the content view is
    // missing, and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
