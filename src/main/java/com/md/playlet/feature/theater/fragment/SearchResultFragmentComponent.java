/*
 * Declares the inject entry point Hilt_SearchResultFragment calls once when attached.
 */
package com.md.playlet.feature.theater.fragment;

public interface SearchResultFragmentComponent {
    void inject(SearchResultFragment fragment);
}
