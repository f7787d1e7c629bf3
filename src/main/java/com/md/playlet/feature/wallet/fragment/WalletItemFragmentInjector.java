package com.md.playlet.feature.wallet.fragment;

/**
 * Injects the members of a WalletItemFragment from the generated component.
 */
public interface WalletItemFragmentInjector {
    /**
     * This is called once per fragment instance, from whichever onAttach overload runs first.
     */
    void injectWalletItemFragment(WalletItemFragment fragment);
}
