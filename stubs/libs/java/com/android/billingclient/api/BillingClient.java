// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing 8): the real
// library needs the Play Store. This client talks to PlayStoreStub instead: it connects at once,
// answers product details for the ids asked, opens a purchase flow that stays unpaid, and lists
// the purchases the store holds. Results arrive on the main thread, as the real client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }


    final Context context;
    final PurchasesUpdatedListener listener;
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * Connects on the next main-loop turn without any Play service, and never calls
     * onBillingServiceDisconnected. A real client binds to the Play Store service and can report
     * that connection lost later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        if (connectionState == ConnectionState.CLOSED) {
            post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.DEVELOPER_ERROR,
                    "Client is already closed and cannot be reused.")));
            return;
        }
        if (isReady()) {
            post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
            return;
        }
        connectionState = ConnectionState.CONNECTING;
        post(() -> {
            connectionState = ConnectionState.CONNECTED;
            stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
        });
    }

    /** Closes the client for good; an open purchase flow no longer reports to it. */
    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!isReady()) {
            post(() -> responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = PlayStoreStub.owned(params.productType);
        post(() -> responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), owned));
    }

    /** Every non-empty product id is found; an empty one comes back unfetched. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!isReady()) {
            post(() -> responseListener.onProductDetailsResponse(disconnected(),
                    QueryProductDetailsResult.create(new ArrayList<>(), new ArrayList<>())));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        List<UnfetchedProduct> unfetched = new ArrayList<>();
        // Play reports ids it does not sell as unfetched, but here no non-empty id is ever
        // unknown.
        for (QueryProductDetailsParams.Product product : params.products) {
            if (product.productId == null || product.productId.isEmpty()) {
                unfetched.add(new UnfetchedProduct(product.productId, product.productType,
                        UnfetchedProduct.INVALID_PRODUCT_ID_FORMAT));
            } else {
                found.add(new ProductDetails(product.productId, product.productType));
            }
        }
        QueryProductDetailsResult result = QueryProductDetailsResult.create(found, unfetched);
        post(() -> responseListener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), result));
    }

    /** Opens the purchase flow in PlayStoreStub; it stays unpaid until a test completes it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return disconnected();
        }
        if (params.productDetailsParamsList.isEmpty()) {
            return BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "No product details to buy");
        }
        // The activity is ignored and no purchase screen is shown, unlike Play's flow. A second
        // launch while a flow is open replaces that flow.
        PlayStoreStub.openFlow(this, params);
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignores the params, and build() never checks that this was called. The Play library's
         * build() throws when pending purchases are not enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /** The stand-in never drops its connection, so there is nothing to reconnect. */
        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(this);
        }
    }
}
