// Stand-in for the Play billing library's ProductDetails (a store product listing): only the price
// text the app reads. The store stand-in lists no products, so none are made by the app.
package com.android.billingclient.api;

public final class ProductDetails {
    private OneTimePurchaseOfferDetails offer;

    /**
     * Always null here, as nothing sets offer.
     */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return offer; }

    public static final class OneTimePurchaseOfferDetails {
        private String formattedPrice;

        public String getFormattedPrice() { return formattedPrice; }
    }
}
