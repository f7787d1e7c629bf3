/*
 * kind is not read; target must be a no-argument function, or the unchecked cast throws when
 * invoked.
 */
package androidx.credentials

/**
 * Runs the action it wraps (MessageItemClickHandler's purchase role passes kind 1: the retry action
 * when no pending order is left).
 */
class h0_2(@JvmField val target: Any, @JvmField val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (target as () -> Unit).invoke()
    }
}
