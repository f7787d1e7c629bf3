/*
 * Decides whether an ad-unlocked episode is locked right now by comparing its unlock expiry with
 * the clock in whole seconds.
 */
package com.google.android.gms.internal.appset

import app.bean.ChapterBean

/**
 * The ad-lock check of an episode: true while an episode that is unlocked by a rewarded ad
 * (isAdPaid) has no ad unlock that is still running. unlockExpireTime is in seconds, like the
 * server's other timestamps; an unlock counts until that second has passed. No chapter, no lock.
 */
object i {
    @JvmStatic
    fun a(chapter: ChapterBean?): Boolean {
        if (chapter == null || !chapter.isAdPaid) return false
        // A missing expiry means the episode is locked.
        val expireTime = chapter.unlockExpireTime ?: return true
        // Integer division drops the milliseconds, so an expiry equal to the current second
        // already counts as locked.
        return expireTime <= System.currentTimeMillis() / 1000
    }
}
