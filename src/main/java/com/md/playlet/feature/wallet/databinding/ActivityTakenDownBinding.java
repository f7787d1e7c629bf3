package com.md.playlet.feature.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.md.playlet.feature.wallet.R;

/**
 * Typed access to the views of activity_taken_down, with a ConstraintLayout root. bind requires
 * seven child IDs. iv_status and tv_purchased_title must be present but are dropped. tvTitle is
 * bound to tv_title, and viewTopBg is kept as a plain View, so any view type is accepted for that
 * ID.
 */
public final class ActivityTakenDownBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView ivImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUpdateStatus;
    @NonNull
    public final View viewTopBg;

    /**
     * Fields are filled in argument order. The first TextView is tvTitle and the second is
     * tvUpdateStatus.
     */
    public ActivityTakenDownBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ShapeableImageView shapeableImageView, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = constraintLayout;
        this.ivImage = shapeableImageView;
        this.recyclerView = recyclerView;
        this.tvTitle = textView;
        this.tvUpdateStatus = textView2;
        this.viewTopBg = view;
    }

    @NonNull
    public static ActivityTakenDownBinding bind(@NonNull View view) {
        // Each lookup first records its ID in id, so the exception below reports the first absent
        // view. For example, a layout without tv_update_status fails with R.id.tv_update_status.
        int id = R.id.iv_image;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (shapeableImageView != null) {
            id = R.id.iv_status;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.tv_purchased_title;
                    // tv_purchased_title is looked up only to confirm it exists. The constructor
                    // call below does not use it.
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tv_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.tv_update_status;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.view_top_bg;
                                // No cast here, so view_top_bg may be any View subclass.
                                View findChildViewById = ViewBindings.findChildViewById(view, id);
                                if (findChildViewById != null) {
                                    // The root is cast to ConstraintLayout, which throws
                                    // ClassCastException for any other root type. textView2
                                    // (tv_title) and textView3 (tv_update_status) become tvTitle
                                    // and tvUpdateStatus.
                                    return new ActivityTakenDownBinding((ConstraintLayout) view, shapeableImageView, recyclerView, textView2, textView3, findChildViewById);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the resource name of the ID whose lookup returned null.
        String string = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @NonNull
    public static ActivityTakenDownBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and attachment off.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTakenDownBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflated unattached. When z is true, the view is added to viewGroup afterward, so
        // viewGroup must not be null then.
        View inflate = layoutInflater.inflate(R.layout.activity_taken_down, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Views are verified only after any attachment, so a failed bind leaves the inflated view
        // inside the parent.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
