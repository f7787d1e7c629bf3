package com.md.playlet.feature.theater.fragment


// Several suppliers share this class; index selects which one runs
public class IndexedSupplier(public val target: Any?, public val index: Int) : () -> Any? {
    public override operator fun invoke(): Any? {
        return when (index) {
            0 -> {
                // Needs a CategoryFragment nested in a parent fragment; requireParentFragment
                // throws otherwise.
                val fragment = (target as CategoryFragment).requireParentFragment()
                fragment
            }
            else -> throw UnsupportedOperationException("kind $index: library-internal, not built here")
        }
    }
}
