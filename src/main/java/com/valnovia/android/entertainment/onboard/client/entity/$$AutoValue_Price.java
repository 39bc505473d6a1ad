/*
 * Immutable price made of a currency string, a BigDecimal amount and a paid flag; the two
 * reference fields are required and non-null. The package-private Builder holds the flag as a
 * boxed Boolean, so an unset flag blocks build instead of defaulting to false.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

abstract class $$AutoValue_Price extends Price {

    private final String currency;
    private final BigDecimal value;
    private final boolean paid;

    $$AutoValue_Price(final String currency, final BigDecimal value, final boolean paid) {
        if (currency == null) {
            throw new NullPointerException("Null currency");
        }
        this.currency = currency;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
        this.paid = paid;
    }

    @Override
    @SerializedName("currency")
    public String currency() {
        return currency;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Price) {
            final Price price = (Price) other;
            // BigDecimal.equals also compares scale, so prices of 1.0 and 1.00 in the same
            // currency are not equal. BigDecimal.hashCode follows the same rule, so hashCode stays
            // consistent with equals.
            return currency.equals(price.currency()) && value.equals(price.value()) && paid == price.paid();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is ((currency ^ 1000003) * 1000003 ^ value) * 1000003 ^ flag, in int
        // arithmetic. The flag contributes 1231 when paid and 1237 when unpaid.
        return ((currency.hashCode() ^ 1000003) * 1000003 ^ value.hashCode()) * 1000003 ^ (paid ? 1231 : 1237);
    }

    @Override
    @SerializedName("paid")
    public boolean paid() {
        return paid;
    }

    @Override
    public String toString() {
        return "Price{currency=" + currency + ", value=" + value + ", paid=" + paid + "}";
    }

    @Override
    @SerializedName("value")
    public BigDecimal value() {
        return value;
    }

    static class Builder extends Price.Builder {

        private String currency;
        private Boolean paid;
        private BigDecimal value;

        @Override
        Price build() {
            // Unset properties are listed in the order currency, value, paid. For example, a
            // builder given only a currency fails with "Missing required properties: value paid".
            String missing = "";
            if (currency == null) {
                missing += " currency";
            }
            if (value == null) {
                missing += " value";
            }
            if (paid == null) {
                missing += " paid";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Price(currency, value, paid);
        }

        @Override
        Price.Builder currency(final String currency) {
            if (currency == null) {
                throw new NullPointerException("Null currency");
            }
            this.currency = currency;
            return this;
        }

        @Override
        Price.Builder paid(final boolean paid) {
            // The primitive is autoboxed into the Boolean field, and that non-null value is what
            // makes build treat the flag as set.
            this.paid = paid;
            return this;
        }

        @Override
        Price.Builder value(final BigDecimal value) {
            if (value == null) {
                throw new NullPointerException("Null value");
            }
            this.value = value;
            return this;
        }
    }
}
