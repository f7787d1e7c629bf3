// The Play Store side of the Google Play Billing stand-in (not part of the real library), and its
// test hooks. A flow opened by launchBillingFlow stays unpaid: only a test's own call completes
// it (completePurchase, which hands the app a purchase with a fresh token) or cancels it. The
// store keeps completed purchases as owned until consume(token) takes them away, as the backend
// does on a real store once it has settled them.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class PlayStoreStub {

    private static final class Owned {
        final String productType;
        final Purchase purchase;

        Owned(String productType, Purchase purchase) {
            this.productType = productType;
            this.purchase = purchase;
        }
    }

    private static final List<Owned> OWNED = new ArrayList<>();
    private static BillingClient flowClient;
    private static BillingFlowParams flowParams;

    private PlayStoreStub() {
    }

    static synchronized void openFlow(BillingClient client, BillingFlowParams params) {
        flowClient = client;
        flowParams = params;
    }

    static synchronized List<Purchase> owned(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (Owned o : OWNED) {
            if (o.productType.equals(productType)) {
                list.add(o.purchase);
            }
        }
        return list;
    }

    /** The product of the open purchase flow, or null when none is open. */
    public static synchronized String pendingProductId() {
        return flowParams == null ? null : flowParams.productDetailsParamsList.get(0).productDetails.getProductId();
    }

    /**
     * Pays the open flow: the store now owns a purchase with a fresh token, and the app's
     * PurchasesUpdatedListener gets it (OK) on the main thread. Returns the token, which the test
     * then marks paid at the backend replacement. Throws when no flow is open.
     */
    public static String completePurchase() {
        BillingClient client;
        Purchase purchase;
        synchronized (PlayStoreStub.class) {
            if (flowParams == null) {
                throw new IllegalStateException("No purchase flow is open");
            }
            client = flowClient;
            ProductDetails product = flowParams.productDetailsParamsList.get(0).productDetails;
            String token = UUID.randomUUID().toString();
            try {
                // acknowledged stays false. On Play, a purchase left unacknowledged for three days
                // is refunded, while this store keeps it until consume or reset.
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA.STUB-" + Math.abs(token.hashCode()))
                        .put("packageName", client.context.getPackageName())
                        .put("productId", product.getProductId())
                        .put("productIds", new JSONArray(Collections.singletonList(product.getProductId())))
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", token)
                        .put("quantity", 1)
                        .put("acknowledged", false);
                if (flowParams.obfuscatedAccountId != null) {
                    json.put("obfuscatedAccountId", flowParams.obfuscatedAccountId);
                }
                if (flowParams.obfuscatedProfileId != null) {
                    json.put("obfuscatedProfileId", flowParams.obfuscatedProfileId);
                }
                // The signature is empty, whereas a real Play purchase carries a Base64 signature
                // over this JSON made with the app's licensing key.
                purchase = new Purchase(json.toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            OWNED.add(new Owned(product.getProductType(), purchase));
            flowClient = null;
            flowParams = null;
        }
        // A client closed meanwhile hears nothing; the app finds the purchase by queryPurchasesAsync.
        if (client.isReady()) {
            List<Purchase> purchases = new ArrayList<>(Collections.singletonList(purchase));
            BillingClient.post(() -> client.listener.onPurchasesUpdated(
                    BillingResult.of(BillingClient.BillingResponseCode.OK, ""), purchases));
        }
        return purchase.getPurchaseToken();
    }

    /** The user backs out of the open flow: USER_CANCELED with no purchases. */
    public static void cancelPurchase() {
        BillingClient client;
        synchronized (PlayStoreStub.class) {
            if (flowParams == null) {
                throw new IllegalStateException("No purchase flow is open");
            }
            client = flowClient;
            flowClient = null;
            flowParams = null;
        }
        if (client.isReady()) {
            BillingClient.post(() -> client.listener.onPurchasesUpdated(
                    BillingResult.of(BillingClient.BillingResponseCode.USER_CANCELED, "User canceled"), null));
        }
    }

    /** The purchase with this token is settled and no longer listed by queryPurchasesAsync. */
    public static synchronized void consume(String purchaseToken) {
        OWNED.removeIf(o -> o.purchase.getPurchaseToken().equals(purchaseToken));
    }

    /** Forgets the open flow and every owned purchase. */
    public static synchronized void reset() {
        OWNED.clear();
        flowClient = null;
        flowParams = null;
    }
}
