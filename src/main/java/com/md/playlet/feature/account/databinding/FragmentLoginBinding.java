/*
 * Wraps the views of the fragment_login layout. inflate creates the layout and passes its root to
 * bind, which resolves seven child ids in order. bind then returns a binding whose final fields
 * hold every view it looked up, together with the root. A missing id stops binding with a
 * NullPointerException naming that id, so a successful binding never holds a null view.
 */
package com.md.playlet.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.account.R;
import com.md.playlet.feature.account.widget.EditPasswordLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditPasswordLayout etPasswordLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvResetPassword;

  /**
   * The constructor stores its arguments without checks; bind is the path that proves each is
   * non-null before calling it.
   */
  public FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull EditText etAccount, @NonNull EditPasswordLayout etPasswordLayout,
      @NonNull TextView tvAgreement, @NonNull TextView tvLogin, @NonNull TextView tvRegister,
      @NonNull TextView tvResetPassword) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etAccount = etAccount;
    this.etPasswordLayout = etPasswordLayout;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvResetPassword = tvResetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this inflater call; the only attach step is the addView
    // below, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first null lookup; id then still holds that
    // lookup's resource id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password_layout;
      // The result is typed by assignment, so a view with id et_password_layout that is not an
      // EditPasswordLayout throws ClassCastException instead of returning null. The same holds for
      // the CheckBox, EditText and TextView lookups.
      EditPasswordLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      TextView tvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      // Every lookup here becomes a field, and the root must be a ConstraintLayout for the cast to
      // pass.
      return new FragmentLoginBinding((ConstraintLayout) rootView, cbAgreement, etAccount,
          etPasswordLayout, tvAgreement, tvLogin, tvRegister, tvResetPassword);
    }
    // getResourceName returns a package:type/entry string, so a missing tv_login gives a message
    // ending in id/tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
