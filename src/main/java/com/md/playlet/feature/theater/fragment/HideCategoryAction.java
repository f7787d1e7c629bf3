/*
 * When invoked, hides the category fragment and records the chosen tag. The fragment's root view
 * is set to GONE, then the theater view model's selectedTagData receives a TagBean copied from
 * tagData's id, text and style, or null when tagData is null.
 */
package com.md.playlet.feature.theater.fragment;

import android.view.View;

import com.md.playlet.core.model.bean.theater.TagBean;
import com.md.playlet.feature.theater.viewmodel.TheaterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideCategoryAction implements Function0 {
    public final CategoryFragment fragment;
    public final ads.config.TitleEntity tagData;

    public HideCategoryAction(CategoryFragment fragment, ads.config.TitleEntity tagData) {
        this.fragment = fragment;
        this.tagData = tagData;
    }

    @Override
    public final Object invoke() {
        CategoryFragment fragment = this.fragment;
        View view = fragment.getView();
        if (view != null) {
            // 8 is View.GONE; the step is skipped when the fragment has no view.
            view.setVisibility(8);
        }
        fragment.getTheaterViewModel().getSelectedTagData().setValue(tagData != null ? new TagBean(tagData.getId(), tagData.getText(), tagData.getStyle()) : null);
        return Unit.INSTANCE;
    }
}
