package com.google.android.gms.internal.ads

/**
 * Holds the player layout that the sleep timer pauses when it runs out (PlaybackTiming.playerLayout;
 * a is the BaseVideoLayout that is playing).
 */
class k7_2(@JvmField val a: Any)
