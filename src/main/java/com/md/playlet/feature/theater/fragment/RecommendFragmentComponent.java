/*
 * Component type Hilt_RecommendFragment casts to on attach; declares no methods.
 */
package com.md.playlet.feature.theater.fragment;

public interface RecommendFragmentComponent {
}
