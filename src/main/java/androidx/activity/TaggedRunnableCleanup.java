/*
 * Runnable that, by a tag fixed in the constructor, runs one of three static callbacks on its
 * target or, by default, works on an n.a_2 target. In that default branch it clears the target's b
 * reference, and if a map was taken from the marked reference, it passes that map to nVar.a.h
 * together with the owner's c and the target's c.
 */
package androidx.activity;

import androidx.constraintlayout.helper.widget.Carousel;

import com.google.android.material.search.SearchView;

import f4.n;

import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class TaggedRunnableCleanup implements Runnable {
    public final int tag;
    public final Object target;

    public TaggedRunnableCleanup(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                ComponentDialog.a((ComponentDialog) this.target);
                return;
            case 1:
                Carousel.a((Carousel) this.target);
                return;
            case 2:
                SearchView.d((SearchView) this.target);
                return;
            default:
                n.a_2 aVar = (n.a_2) this.target;
                aVar.b.set(null);
                Map<String, String> map = null;
                // take the pending values and clear the marker under the lock
                synchronized (aVar) {
                    if (aVar.a.isMarked()) {
                        f4.d a_item = aVar.a.getReference();
                        map = a_item.a();
                        AtomicMarkableReference<f4.d> atomicMarkableReference = aVar.a;
                        // Setting the same value again with mark false keeps the value, so a later
                        // run finds it unmarked unless it is marked again.
                        atomicMarkableReference.set(atomicMarkableReference.getReference(), false);
                    }
                }
                if (map != null) {
                    n nVar = aVar.this$0;
                    // This call happens after the synchronized block, so the lock is not held
                    // during it.
                    nVar.a.h(nVar.c, map, aVar.c);
                    return;
                }
                return;
        }
    }
}
