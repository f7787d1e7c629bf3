/*
 * One-method interface; Hilt_MineItemFragment calls inject with itself on first attach.
 */
package com.md.playlet.feature.account.fragment;

public interface MineItemInjector {
    void inject(MineItemFragment fragment);

}
