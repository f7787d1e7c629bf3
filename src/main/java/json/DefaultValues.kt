/*
 * DEFAULT refers to the singleton itself, so by identity it equals no other object.
 */
package json

/**
 * The value handed back by the merged lambdas' default branches.
 */
object DefaultValues {
    @JvmField
    val DEFAULT: Any = DefaultValues
}
