package app.transform

import android.graphics.Bitmap
import coil3.size.Size
import coil3.transform.Transformation

/**
 * 继承此类以实现自定义的 Bitmap 转换逻辑。
 */
abstract class BitmapTransformation : Transformation() {

    /** 用于缓存键的标识，也用于判断两个转换是否相等。 */
    abstract override val cacheKey: String

    /** 对源 [Bitmap] 进行转换，并返回结果。 */
    abstract fun transform(input: Bitmap): Bitmap

    /** Coil's entry: the size is not needed, the bitmap is transformed as it is. */
    override suspend fun transform(input: Bitmap, size: Size): Bitmap = transform(input)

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
