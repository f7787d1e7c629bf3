package com.md.playlet.feature.common;

/**
 * Single abstract method, so a lambda can stand in for an implementation.
 */
public interface WebActivityCallback {
    void onWebActivity(WebActivity webActivity);
}
