package com.md.playlet.feature.theater.dialog;

/**
 * Empty marker interface with no members.
 */
public interface PrivacyPolicyMarker {
}
