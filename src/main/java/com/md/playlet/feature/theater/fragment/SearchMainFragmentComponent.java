/*
 * Component type Hilt_SearchMainFragment casts to on attach; declares no methods.
 */
package com.md.playlet.feature.theater.fragment;

public interface SearchMainFragmentComponent {
}
