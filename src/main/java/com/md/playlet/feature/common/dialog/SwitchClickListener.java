/*
 * One click handler serving two screens, chosen by mode. Mode 0 treats target as an
 * ActivityResultLauncher and opens the image-only media picker. Any other mode treats target as a
 * SearchMainFragment and clears its search history keywords through its view model.
 */
package com.md.playlet.feature.common.dialog;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import com.md.playlet.feature.theater.fragment.SearchMainFragment;

public final class SwitchClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    /**
     * Arguments come as target then mode; the target's type must match the mode, or the cast in
     * onClick throws ClassCastException.
     */
    public SwitchClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Builds a fresh PickVisualMediaRequest restricted to images on every click.
            case 0:
                ((ActivityResultLauncher) this.target).launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                return;
            // Every nonzero mode takes this branch.
            default:
                SearchMainFragment searchMainFragment = (SearchMainFragment) this.target;
                searchMainFragment.getViewModel().clearHistoryKeywords();
                return;
        }
    }
}
