/*
 * Binds the fragment_login_third layout. bind confirms that seven child ids exist beneath the
 * root, but keeps only the root and the two plain Views view_login_google and view_login_seal.
 * inflate creates the layout and defers to bind. A missing view ends binding with a
 * NullPointerException naming its resource id.
 */
package com.md.playlet.feature.account.databinding;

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

import com.md.playlet.feature.account.R;

public final class FragmentLoginThirdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewLoginGoogle;

  @NonNull
  public final View viewLoginSeal;

  public FragmentLoginThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewLoginGoogle, @NonNull View viewLoginSeal) {
    this.rootView = rootView;
    this.viewLoginGoogle = viewLoginGoogle;
    this.viewLoginSeal = viewLoginSeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; adding to the parent happens only through addView
    // below, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginThirdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image and text views looked up here decide whether bind succeeds, but they are not
      // passed to the constructor, so code needing them must find them through the root.
      id = R.id.iv_login_google;
      ImageView ivLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginGoogle == null) {
        break missingId;
      }

      id = R.id.iv_login_seal;
      ImageView ivLoginSeal = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginSeal == null) {
        break missingId;
      }

      id = R.id.iv_login_third;
      ImageView ivLoginThird = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginThird == null) {
        break missingId;
      }

      id = R.id.tv_login_google;
      TextView tvLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGoogle == null) {
        break missingId;
      }

      id = R.id.tv_login_seal;
      TextView tvLoginSeal = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSeal == null) {
        break missingId;
      }

      // Typed as View, this lookup accepts any view class with that id, so no cast can fail for
      // the two kept fields.
      id = R.id.view_login_google;
      View viewLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginGoogle == null) {
        break missingId;
      }

      id = R.id.view_login_seal;
      View viewLoginSeal = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginSeal == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all seven
      // lookups have passed.
      return new FragmentLoginThirdBinding((ConstraintLayout) rootView, viewLoginGoogle,
          viewLoginSeal);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
