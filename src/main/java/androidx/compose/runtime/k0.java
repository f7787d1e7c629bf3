/*
 * Function1 that reacts to a check result. Kinds 0 and 1 throw. Any other kind reads a Pair whose
 * first element says whether the attempt passed. On success the dialog's drag view shows its
 * success state, and a runnable carrying the dialog and the pair is posted on the main handler
 * 1500 ms later. On failure the drag view shows its error state and is reset.
 */
package androidx.compose.runtime;

import com.md.playlet.core.common.AppGlobals;
import com.md.playlet.feature.account.databinding.DialogBlockPuzzleBinding;
import com.md.playlet.feature.account.dialog.BlockPuzzleDialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class k0 implements Function1 {
    public final int a;
    public final Object b;

    public k0(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
            case 1:
                throw new UnsupportedOperationException("kind " + this.a + ": library-internal, not built here");
            default:
                BlockPuzzleDialog blockPuzzleDialog = (BlockPuzzleDialog) this.b;
                Pair pair = (Pair) obj;
                // The first element must be a Boolean; a null there throws NullPointerException on
                // unboxing.
                if (((Boolean) pair.getFirst()).booleanValue()) {
                    ((DialogBlockPuzzleBinding) blockPuzzleDialog.getBinding()).dragView.showSuccessState();
                    AppGlobals.mainHandler.postDelayed(
                            new androidx.media3.common.util.b(2, blockPuzzleDialog, pair), 1500L);
                } else {
                    ((DialogBlockPuzzleBinding) blockPuzzleDialog.getBinding()).dragView.showErrorState();
                    blockPuzzleDialog.resetDragView();
                }
                return Unit.INSTANCE;
        }
    }
}
