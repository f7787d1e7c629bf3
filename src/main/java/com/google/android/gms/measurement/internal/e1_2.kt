/*
 * Turns key-value pairs into a Gson JsonObject, mapping each value to its JSON form. A later pair
 * with the same key replaces an earlier one.
 */
package com.google.android.gms.measurement.internal

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * Builds a JSON request body from key-value pairs.
 */
object e1_2 {
    @JvmStatic
    fun a(vararg pairs: Pair<String, Any?>): JsonObject {
        val json = JsonObject()
        for ((key, value) in pairs) {
            when (value) {
                // A null value is written as an explicit JSON null, so its key still appears in
                // the body.
                null -> json.add(key, JsonNull.INSTANCE)
                is JsonElement -> json.add(key, value)
                is String -> json.addProperty(key, value)
                is Number -> json.addProperty(key, value)
                is Boolean -> json.addProperty(key, value)
                is Char -> json.addProperty(key, value)
                else -> json.add(key, Gson().toJsonTree(value))
            }
        }
        return json
    }
}
