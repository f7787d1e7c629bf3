package com.md.playlet.feature.theater.fragment

import android.view.View

/**
 * Any click reloads the categories of the category fragment.
 */
public class CategoryClickListener(public val fragment: CategoryFragment) : (View) -> Unit {
    public override operator fun invoke(view: View) {
        fragment.theaterViewModel.getAllCategory()
    }
}
