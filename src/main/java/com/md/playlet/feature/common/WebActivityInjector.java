/*
 * Implementers receive a WebActivity and set its members; nothing is returned.
 */
package com.md.playlet.feature.common;

/**
 * Injects the WebActivity's members.
 */
public interface WebActivityInjector {
    void injectWebActivity(WebActivity webActivity);
}
