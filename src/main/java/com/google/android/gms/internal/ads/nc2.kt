/*
 * Feeds the danmaku parser its input: data() returns whatever cache key a holds, and null until a
 * is set.
 */
package com.google.android.gms.internal.ads

import master.flame.danmaku.danmaku.parser.IDataSource

/**
 * The danmaku data source of a chapter: a is the disk cache key its danmaku list is stored under.
 */
class nc2 : IDataSource<String?> {
    @JvmField
    var a: String? = null

    override fun data(): String? = a
}
