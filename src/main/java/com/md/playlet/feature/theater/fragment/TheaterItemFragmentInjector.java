/*
 * Has a single method, which an injecting component implements.
 */
package com.md.playlet.feature.theater.fragment;

/**
 * Injects the TheaterItemFragment's members.
 */
public interface TheaterItemFragmentInjector {

    void injectTheaterItemFragment(TheaterItemFragment fragment);
}
