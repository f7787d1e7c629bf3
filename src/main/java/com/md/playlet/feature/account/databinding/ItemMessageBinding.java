/*
 * Holds the views of one message row: the sender's image, the sender name, the time and the
 * message text. inflate creates the row and passes it to bind. bind finds iv_user, tv_desc,
 * tv_time and tv_user in that order and throws naming the first that is absent, so all four fields
 * of a returned binding are non-null. Because the fields are final, rebinding a row to new data
 * means updating these views rather than replacing them.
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

import com.google.android.material.imageview.ShapeableImageView;

import com.md.playlet.feature.account.R;

/**
 * Binds item_message: sender, time and text of one message.
 */
public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  public ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivUser,
      @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the root bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given; attaching is deferred to the check
    // below so it happens at most once.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_user;
      // The shapeable image must be the exact type or a subclass; a plain ImageView with this id
      // would fail the assignment with ClassCastException.
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // If tv_user is the only missing view, the other three are found and discarded and the
      // message names tv_user.
      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout or this cast throws.
      return new ItemMessageBinding((ConstraintLayout) rootView, ivUser, tvDesc, tvTime, tvUser);
    }
    // Entered only through a break; id still holds the failed lookup's id, which getResourceName
    // turns into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
