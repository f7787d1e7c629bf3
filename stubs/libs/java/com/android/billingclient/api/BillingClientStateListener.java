// Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient:billing 8): the connection callback.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
