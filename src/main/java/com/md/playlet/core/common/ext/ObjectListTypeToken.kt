/*
 * Subclassing TypeToken records MutableList<Any> as a generic supertype, so Gson can read the full
 * list type at runtime.
 */
package com.md.playlet.core.common.ext

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken : TypeToken<MutableList<Any>>() {
}
