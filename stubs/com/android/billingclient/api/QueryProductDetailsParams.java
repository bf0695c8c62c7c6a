// Stand-in for Google Play Billing's `QueryProductDetailsParams` (com.android.billingclient:billing).
// Why: the real billing client talks to the Play Store's billing service, which does not exist
// here. Holds the products (id and type) a product-details query asks for.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QueryProductDetailsParams {
    final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) {
        this.products = Collections.unmodifiableList(new ArrayList<>(products));
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> products;

        private Builder() {}

        @NonNull
        public Builder setProductList(@NonNull List<Product> productList) {
            this.products = productList;
            return this;
        }

        @NonNull
        public QueryProductDetailsParams build() {
            // Only a missing or empty list is rejected here; Play Billing's builder also rejects a
            // list that mixes product types.
            if (products == null || products.isEmpty()) throw new IllegalArgumentException("Product list must be set");
            return new QueryProductDetailsParams(products);
        }
    }

    public static final class Product {
        final String productId;
        final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        @NonNull
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            private Builder() {}

            @NonNull
            public Builder setProductId(@NonNull String productId) {
                this.productId = productId;
                return this;
            }

            @NonNull
            public Builder setProductType(@NonNull String productType) {
                this.productType = productType;
                return this;
            }

            @NonNull
            public Product build() {
                if (productId == null) throw new IllegalArgumentException("Product id must be provided");
                if (productType == null) throw new IllegalArgumentException("Product type must be provided");
                return new Product(productId, productType);
            }
        }
    }
}
