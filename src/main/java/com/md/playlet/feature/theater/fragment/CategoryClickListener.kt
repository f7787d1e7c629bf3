package com.md.playlet.feature.theater.fragment

import android.view.View

/**
 * Any click reloads the category fragment with a null argument.
 */
public class CategoryClickListener(public val fragment: CategoryFragment) : (View) -> Unit {
    public override operator fun invoke(view: View) {
        fragment.reload(null)
    }
}
