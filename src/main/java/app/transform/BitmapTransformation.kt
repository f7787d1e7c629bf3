package app.transform

import android.graphics.Bitmap

/**
 * 继承此类以实现自定义的 Bitmap 转换逻辑。
 */
abstract class BitmapTransformation {

    /** 用于缓存键的标识，也用于判断两个转换是否相等。 */
    abstract val cacheKey: String

    /** 对源 [Bitmap] 进行转换，并返回结果。 */
    abstract fun transform(input: Bitmap): Bitmap

    /**
     * Equality and hashing use only cacheKey, so two different subclasses with the same key count
     * as equal.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BitmapTransformation && cacheKey == other.cacheKey
    }

    final override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    final override fun toString(): String {
        return "${this::class.simpleName}(cacheKey=$cacheKey)"
    }
}
