package com.md.playlet.feature.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.md.playlet.feature.wallet.R;

/**
 * Typed access to the views of activity_recharge, whose root is a NestedScrollView. bind checks
 * eleven child IDs in a fixed order and throws on the first that cannot be found. iv_top_bg is
 * required but not stored. The root view fills both rootView and rootContainer, so those two
 * fields always refer to the same object.
 */
public final class ActivityRechargeBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final ConstraintLayout clRetry;
    @NonNull
    public final ShapeableImageView ivImage;
    /**
     * Same instance as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final NestedScrollView rootContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView rvVipList;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final TextView tvRechargeCoin;
    @NonNull
    public final TextView tvRechargeVip;
    @NonNull
    public final TextView tvRetry;
    @NonNull
    public final TextView tvRetryTitle;
    @NonNull
    public final TextView tvRules;

    /**
     * Assigns arguments to fields positionally. The second NestedScrollView argument becomes
     * rootContainer, and the two RecyclerViews become recyclerView and rvVipList in that order.
     */
    public ActivityRechargeBinding(@NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout constraintLayout, @NonNull ShapeableImageView shapeableImageView, @NonNull NestedScrollView nestedScrollView2, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull Space space, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = nestedScrollView;
        this.clRetry = constraintLayout;
        this.ivImage = shapeableImageView;
        this.rootContainer = nestedScrollView2;
        this.recyclerView = recyclerView;
        this.rvVipList = recyclerView2;
        this.topSpace = space;
        this.tvRechargeCoin = textView;
        this.tvRechargeVip = textView2;
        this.tvRetry = textView3;
        this.tvRetryTitle = textView4;
        this.tvRules = textView5;
    }

    @NonNull
    public static ActivityRechargeBinding bind(@NonNull View view) {
        // id is updated before every lookup, so on failure it names the view that was not found.
        // If rv_vip_list is absent, for instance, the exception is built from R.id.rv_vip_list.
        int id = R.id.cl_retry;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.iv_image;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (shapeableImageView != null) {
                id = R.id.iv_top_bg;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    // The root is cast only after cl_retry, iv_image and iv_top_bg are found. A
                    // root that is not a NestedScrollView therefore throws ClassCastException only
                    // if those three exist.
                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = R.id.rv_vip_list;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView2 != null) {
                            id = R.id.top_space;
                            Space space = (Space) ViewBindings.findChildViewById(view, id);
                            if (space != null) {
                                id = R.id.tv_recharge_coin;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.tv_recharge_vip;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.tv_retry;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            id = R.id.tv_retry_title;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView4 != null) {
                                                id = R.id.tv_rules;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView5 != null) {
                                                    // nestedScrollView appears twice, once as the root
                                                    // and once as rootContainer. The tv_retry and
                                                    // tv_retry_title views go into tvRetry and
                                                    // tvRetryTitle in that order.
                                                    return new ActivityRechargeBinding(nestedScrollView, constraintLayout, shapeableImageView, nestedScrollView, recyclerView, recyclerView2, space, textView, textView2, textView3, textView4, textView5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. The resource name is resolved from the last ID
        // assigned.
        String string = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated detached. When z is true, it is attached with addView, which
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_recharge, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a lookup failure throws while the view is already
        // attached.
        return bind(inflate);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same object as rootContainer.
        return this.rootView;
    }
}
