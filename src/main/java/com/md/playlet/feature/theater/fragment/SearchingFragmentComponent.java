/*
 * Component type Hilt_SearchingFragment casts to on attach; declares no methods.
 */
package com.md.playlet.feature.theater.fragment;

public interface SearchingFragmentComponent {
}
