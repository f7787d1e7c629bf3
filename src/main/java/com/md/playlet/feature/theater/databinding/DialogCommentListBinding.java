/*
 * Inflates dialog_comment_list and binds five required views into final fields beside its
 * ConstraintLayout root: a top line, a count text, a SmartRefreshLayout, a RecyclerView and a
 * prompt text. bind reports the first missing id by resource name.
 */
package com.md.playlet.feature.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.md.playlet.feature.theater.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of dialog_comment_list that callers use (written by hand in the style of the generated
 * bindings).
 */
public final class DialogCommentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the ids: topLine is view_top_line, count is tv_count, refreshLayout is
   * smartRefreshLayout and tvSaySth is tv_say_sth.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView count;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSaySth;

  public DialogCommentListBinding(@NonNull ConstraintLayout rootView, @NonNull View topLine, @NonNull TextView count, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tvSaySth) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.count = count;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvSaySth = tvSaySth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent only lends layout params, and adding happens next
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups stop at the first null: with recyclerView absent, view_top_line, tv_count and
    // smartRefreshLayout are found and the block breaks with id = R.id.recyclerView.
    missingId: {
      id = R.id.view_top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_say_sth;
      TextView tvSaySth = ViewBindings.findChildViewById(rootView, id);
      if (tvSaySth == null) {
        break missingId;
      }

      // Reached only when all five were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new DialogCommentListBinding((ConstraintLayout) rootView, topLine, count, refreshLayout, recyclerView, tvSaySth);
    }
    // getResourceName gives the package:type/entry form, so in that case the message would end
    // ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
