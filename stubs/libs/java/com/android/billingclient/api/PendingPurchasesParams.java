// Stand-in for Google Play Billing's PendingPurchasesParams (com.android.billingclient:billing 8): which pending purchases the app accepts.
package com.android.billingclient.api;

public final class PendingPurchasesParams {

    private PendingPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder enableOneTimeProducts() {
            return this;
        }

        /**
         * Builds without enableOneTimeProducts, while Play's build() throws unless it was called.
         */
        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
