/*
 * Gives typed access to the bookmark screen's back icon, refresh layout, edit-bar texts, title and
 * vertical divider, all taken from one inflated activity_bookmark tree. Both inflate overloads
 * pass the new root to bind. bind resolves the eight children in a fixed order and either returns
 * a filled binding or throws with the resource name of the first absent id. Every field is final
 * and non-null once built, so callers can use them without null checks.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.md.playlet.feature.account.R;

/**
 * Binds activity_bookmark: the edit bar (done, select all, delete, collect) and the refresh layout that holds the list.
 */
public final class ActivityBookmarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view tree that all the other fields were found in.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under id iv_back; the field name does not match the id.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCollect;

  /**
   * deleteText, doneText and selectAllText are looked up under tv_delete, tv_done and
   * tv_select_all.
   */
  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, because bind only needs an id match and asks for no widget subclass.
   */
  @NonNull
  public final View viewLineVertical;

  public ActivityBookmarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCollect,
      @NonNull TextView deleteText, @NonNull TextView doneText, @NonNull TextView selectAllText,
      @NonNull TextView titleText, @NonNull View viewLineVertical) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCollect = tvCollect;
    this.deleteText = deleteText;
    this.doneText = doneText;
    this.selectAllText = selectAllText;
    this.titleText = titleText;
    this.viewLineVertical = viewLineVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false returns the layout root itself instead of the parent;
    // when attachToParent is true, addView attaches it afterwards, so the parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.activity_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found; with both tv_delete and tv_done missing, tv_delete is reported because it comes first
    // in this order.
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line_vertical;
      View viewLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewLineVertical == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityBookmarkBinding((ConstraintLayout) rootView, backIcon, smartRefreshLayout, tvCollect, deleteText, doneText, selectAllText, titleText, viewLineVertical);
    }
    // getResourceName maps the numeric id to its full name so the message shows which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
