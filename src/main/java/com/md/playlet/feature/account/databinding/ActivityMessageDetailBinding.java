/*
 * Gives typed access to the message detail screen's refresh layout, reply count text and input
 * prompt text, all taken from one inflated activity_message_detail tree. The inflate overloads
 * create the tree and hand its root to bind. bind resolves the three children in order and either
 * returns the binding or throws with the resource name of the first id it could not find.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.md.playlet.feature.account.R;

/**
 * Binds activity_message_detail: the refresh layout that holds the list, the reply count and the input prompt.
 */
public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Looked up under id tv_comment_count; the field name does not match the id.
   */
  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView tvSaySth;

  public ActivityMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView replyCountText,
      @NonNull TextView tvSaySth) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.replyCountText = replyCountText;
    this.tvSaySth = tvSaySth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so inflate returns the layout root itself; addView below
    // attaches it only when asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every search so that a break reports the exact id that was not
    // found; with both tv_comment_count and tv_say_sth missing, tv_comment_count is named because
    // it is checked first.
    missingId: {
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView replyCountText = ViewBindings.findChildViewById(rootView, id);
      if (replyCountText == null) {
        break missingId;
      }

      id = R.id.tv_say_sth;
      TextView tvSaySth = ViewBindings.findChildViewById(rootView, id);
      if (tvSaySth == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new ActivityMessageDetailBinding((ConstraintLayout) rootView, smartRefreshLayout, replyCountText, tvSaySth);
    }
    // Turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
