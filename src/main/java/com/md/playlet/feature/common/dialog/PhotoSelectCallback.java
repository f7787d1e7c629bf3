package com.md.playlet.feature.common.dialog;

/**
 * Declares no methods, so implementers take on no contract.
 */
public interface PhotoSelectCallback {
}
