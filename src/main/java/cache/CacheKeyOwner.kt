/*
 * Implementers expose one read-only cacheKey; nothing here says how keys are stored.
 */
package cache

/**
 * Something that names the key it is cached under.
 */
interface CacheKeyOwner {
    val cacheKey: String
}
