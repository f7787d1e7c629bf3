/*
 * Checks the generated view-binding classes against real layouts inflated under Robolectric with a
 * bare Application, so none of the app's startup code runs. One test inflates two bindings and
 * compares their fields with the resource ids. The other passes bind a hand-built tree that lacks
 * a required view and checks the NullPointerException and its message.
 */
package com.md.playlet.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.md.playlet.feature.common.databinding.DialogCommonBinding;
import com.md.playlet.feature.theater.R;
import com.md.playlet.feature.theater.databinding.DialogWatchAdBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The binding classes against the layouts that aapt builds from src/main/res. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bindingsFindTheirViewsInTheirLayouts() {
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent set to true, the inflated root becomes the parent's only child,
        // which the assertSame checks.
        DialogWatchAdBinding watchAd = DialogWatchAdBinding.inflate(LayoutInflater.from(context), parent, true);
        assertSame(parent.getChildAt(0), watchAd.getRoot());
        assertEquals(R.id.tv_confirm, watchAd.tvConfirm.getId());
        assertNotNull(watchAd.tvCancel);
        assertNotNull(watchAd.tvContent);

        // Uses the one-argument inflate, with no parent, to cover that overload as well.
        DialogCommonBinding common = DialogCommonBinding.inflate(LayoutInflater.from(context));
        assertEquals(R.id.tv_title, common.title.getId());
        assertEquals(R.id.iv_icon, common.icon.getId());
    }

    @Test
    public void bindFailsOnALayoutWithoutTheRequiredView() {
        // The tree holds only the tv_cancel view, so bind fails, and the message must name
        // tv_confirm as the view it could not find.
        FrameLayout root = new FrameLayout(context);
        TextView only = new TextView(context);
        only.setId(R.id.tv_cancel);
        root.addView(only);
        NullPointerException e = assertThrows(NullPointerException.class, () -> DialogWatchAdBinding.bind(root));
        assertEquals("Missing required view with ID: com.md.playlet:id/tv_confirm", e.getMessage());
    }
}
