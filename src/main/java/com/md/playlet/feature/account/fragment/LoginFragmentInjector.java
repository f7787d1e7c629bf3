/*
 * Empty interface; Hilt_LoginFragment casts its fragment component to it on attach.
 */
package com.md.playlet.feature.account.fragment;

public interface LoginFragmentInjector {
}
