/*
 * Binds the dialog_privacy_policy layout, exposing the agree, disagree and content texts on a
 * ConstraintLayout root. inflate creates the tree and hands its root to bind, which requires five
 * ids in order and throws an exception naming the first one missing.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.theater.R;

/**
 * The three text fields are final and set once, so a binding keeps referring to the tree it was
 * built from.
 */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView disagreeText;

  public DialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView agreeText, @NonNull TextView contentText, @NonNull TextView disagreeText) {
    this.rootLayout = rootLayout;
    this.agreeText = agreeText;
    this.contentText = contentText;
    this.disagreeText = disagreeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root and not the parent;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the id whose lookup failed. The image and the space are only checked
    // for presence, so a layout without iv_security makes bind throw even though no field refers
    // to it.
    missingId: {
      id = R.id.iv_security;
      ImageView securityImage = ViewBindings.findChildViewById(rootView, id);
      if (securityImage == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      // All five lookups passed; only the three texts are kept, and the root cast needs a
      // ConstraintLayout.
      return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, agreeText, contentText,
          disagreeText);
    }
    // getResourceName yields the package:type/entry form, giving a message such as one ending in
    // id/tv_disagree when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
