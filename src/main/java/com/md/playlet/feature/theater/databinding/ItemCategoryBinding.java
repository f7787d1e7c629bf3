/*
 * Binds the category item layout, whose root is itself the only text view, so rootView and
 * tvCategory refer to the same TextView.
 */
package com.md.playlet.feature.theater.databinding;

import com.md.playlet.feature.theater.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvCategory;

  public ItemCategoryBinding(@NonNull TextView rootView, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child search by id is needed here; the root view itself is the category text.
   */
  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvCategory = (TextView) rootView;

    return new ItemCategoryBinding((TextView) rootView, tvCategory);
  }
}
