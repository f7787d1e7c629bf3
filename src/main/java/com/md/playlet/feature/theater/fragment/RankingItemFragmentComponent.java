/*
 * Declares the inject entry point Hilt_RankingItemFragment calls once when attached.
 */
package com.md.playlet.feature.theater.fragment;

public interface RankingItemFragmentComponent {
    void inject(RankingItemFragment fragment);
}
