/*
 * Inflates activity_author_works and resolves five required child views by id into final fields,
 * with the root itself as rootView. bind fails fast with the resource name of the first id it
 * cannot find, so renaming or removing one of these ids in the layout breaks every caller at bind
 * time.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.md.playlet.feature.theater.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_author_works that callers use (written by hand in the style of the generated
 * bindings).
 */
public final class ActivityAuthorWorksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * The three text fields come from the ids tv_nickname, tv_gender and tv_works_count
   * respectively.
   */
  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView genderView;

  @NonNull
  public final TextView worksCountView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public ActivityAuthorWorksBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivAvatar, @NonNull TextView nicknameView, @NonNull TextView genderView, @NonNull TextView worksCountView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.nicknameView = nicknameView;
    this.genderView = genderView;
    this.worksCountView = worksCountView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from its XML layout attributes until
    // a container assigns some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at this point; the root is added to it
    // afterwards and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_author_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorWorksBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in field order and stop at the first null: if tv_gender is absent, avatar and
    // nickname are found and the block breaks with id set to R.id.tv_gender.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.tv_works_count;
      TextView worksCountView = ViewBindings.findChildViewById(rootView, id);
      if (worksCountView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all five were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityAuthorWorksBinding((ConstraintLayout) rootView, ivAvatar, nicknameView, genderView, worksCountView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, so the message ends like
    // ":id/tv_gender".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
