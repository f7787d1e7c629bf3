/*
 * Component type Hilt_WelfareFragment casts to on attach; declares no methods.
 */
package com.md.playlet.feature.theater.fragment;

public interface WelfareFragmentComponent {
}
