/*
 * Typed access to the views of the activity_batch_pay layout. inflate creates the layout and
 * passes its root to bind. bind looks up each required child in a fixed order and builds the
 * binding only when all five are found. Only four views become fields, because space_bottom and
 * tv_desc must exist but are not kept.
 */
package com.md.playlet.feature.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.md.playlet.feature.wallet.R;

public final class ActivityBatchPayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvPayNow;
    @NonNull
    public final TextView tvSelectCount;

    /**
     * Stores the references as given, without checks. Callers normally arrive here through bind,
     * which has already verified every view.
     */
    public ActivityBatchPayBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.tvPayNow = textView;
        this.tvSelectCount = textView2;
    }

    @NonNull
    public static ActivityBatchPayBinding bind(@NonNull View view) {
        // id always holds the ID currently being searched. When a lookup returns null, control
        // falls through to the throw with that ID. For example, an absent tv_desc produces a
        // message built from getResourceName(R.id.tv_desc).
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.space_bottom;
            Space space = (Space) ViewBindings.findChildViewById(view, id);
            if (space != null) {
                id = R.id.tv_desc;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_pay_now;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.tv_select_count;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // Casts the root to ConstraintLayout, so binding a root of any other
                            // type throws ClassCastException instead of the missing-view
                            // exception.
                            return new ActivityBatchPayBinding((ConstraintLayout) view, recyclerView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // The resource name comes from the ID of the first lookup that failed, because id is
        // reassigned before each search.
        String string = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @NonNull
    public static ActivityBatchPayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBatchPayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation itself never attaches. When z is true, the view is added through addView
        // afterward, so viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.activity_batch_pay, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding happens after any attachment, so a failed lookup throws after the view has
        // already been added to the parent.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
