/*
 * Click listener that toggles a description between collapsed and expanded, using the clicked
 * view's selected state to remember which, and swaps the layout's expand icon to match.
 */
package com.md.playlet.feature.theater.widget;

import com.md.playlet.feature.theater.R;
import android.view.View;
import android.widget.TextView;


public final class ExpandToggleListener implements View.OnClickListener {

    public final TextView content;
    public final RecommendVideoLayout layout;

    public ExpandToggleListener(TextView content, RecommendVideoLayout layout) {
        this.content = content;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        View clicked = v;
        TextView textView = content;
        int lines = 2;
        // Max lines come from the state before toggling: unselected gives 5, selected gives 2.
        if (!clicked.isSelected()) lines = 3 + 2;
        textView.setMaxLines(lines);
        clicked.setSelected(!clicked.isSelected());
        int i2 = clicked.isSelected() ? R.drawable.ic_collapse : R.drawable.ic_expand;
        layout.getBinding().ivExpandDesc.setImageResource(i2);
    }
}
