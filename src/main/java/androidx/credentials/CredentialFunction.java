/*
 * Adapts a stored object to a Kotlin Function0 whose invoke() chooses its work by type. Type 0
 * treats target as a CredentialManagerCallback and returns whatever
 * CredentialProviderFrameworkImpl.b returns; any other type invokes target as a Function0 and
 * returns Unit.
 */
package androidx.credentials;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that dispatches to the target selected by {@link #type}.
 */
public final class CredentialFunction implements Function0 {

    public final int type;
    public final Object target;

    /**
     * Arguments come target first and type second, the reverse of the field order.
     */
    public CredentialFunction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return CredentialProviderFrameworkImpl.b(((CredentialManagerCallback) target));
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
