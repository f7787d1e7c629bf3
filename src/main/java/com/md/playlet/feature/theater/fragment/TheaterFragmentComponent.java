/*
 * Declares the inject entry point Hilt_TheaterFragment calls once when attached.
 */
package com.md.playlet.feature.theater.fragment;

public interface TheaterFragmentComponent {
    void inject(TheaterFragment fragment);
}
