/*
 * Binds the R.layout.item_welfare_watch_reward row, whose only kept child is a WelfareTimeLayout
 * with id layout_time under a ConstraintLayout root. inflate creates the row and passes it to
 * bind. Bind looks up that single id and either builds the binding or throws.
 */
package com.md.playlet.feature.theater.databinding;

import com.md.playlet.feature.theater.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.theater.widget.WelfareTimeLayout;

public final class ItemWelfareWatchRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WelfareTimeLayout layoutTime;

  public ItemWelfareWatchRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelfareTimeLayout layoutTime) {
    this.rootView = rootView;
    this.layoutTime = layoutTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareWatchRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareWatchRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; it must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_welfare_watch_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareWatchRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_time;
      // With a single lookup, the only missing-id message possible names layout_time. A view with
      // that id of another type causes ClassCastException instead.
      WelfareTimeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout also fails here with ClassCastException.
      return new ItemWelfareWatchRewardBinding((ConstraintLayout) rootView, layoutTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
