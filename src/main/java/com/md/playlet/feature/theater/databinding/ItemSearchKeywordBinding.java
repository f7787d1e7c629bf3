/*
 * Wraps the item_search_keyword layout, whose root is itself a TextView, so the binding exposes
 * that one view twice: as rootView and as tvKeyword. inflate builds the view and passes it to
 * bind, which only checks for null and casts.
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


public final class ItemSearchKeywordBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvKeyword;

  public ItemSearchKeywordBinding(@NonNull TextView rootView, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout parameters. Attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchKeywordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as tvKeyword, so no child lookup is done. A root that is not a TextView
    // fails here with ClassCastException.
    TextView tvKeyword = (TextView) rootView;

    return new ItemSearchKeywordBinding((TextView) rootView, tvKeyword);
  }
}
