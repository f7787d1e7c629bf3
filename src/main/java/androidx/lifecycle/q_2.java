/*
 * Function1 whose single-argument behavior is fixed by a selector and two held objects set at
 * construction. The invoke argument is forwarded as the last parameter of the chosen static call.
 */
package androidx.lifecycle;

import androidx.arch.core.util.Function;
import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

// Applies one of two transformations to the argument using the held pair, chosen by a.
public final class q_2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public q_2(int type, Object first, Object second) {
        this.a = type;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return Transformations.b((MediatorLiveData) this.b, (Function) this.c, obj);
            // Every selector except 0 requires the argument to be an ArrayMap; any other argument
            // throws ClassCastException.
            default:
                return WorkSpecDao_Impl.q((WorkSpecDao_Impl) this.b, (SQLiteConnection) this.c, (ArrayMap) obj);
        }
    }
}
