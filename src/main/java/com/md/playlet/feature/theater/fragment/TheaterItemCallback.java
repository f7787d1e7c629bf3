package com.md.playlet.feature.theater.fragment;

/**
 * Implementations receive the TheaterItemFragment to bind; nothing here fixes when or how often.
 */
public interface TheaterItemCallback {

    void bindFragment(TheaterItemFragment fragment);
}
