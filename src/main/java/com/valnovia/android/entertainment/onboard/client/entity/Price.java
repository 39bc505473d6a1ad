/*
 * Holds a currency code, an amount as BigDecimal and a paid flag in an immutable value that Gson
 * reads and Android can parcel. PLACEHOLDER has an empty currency, an amount of zero and paid set
 * to false.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.math.BigDecimal;

@AutoValue
public abstract class Price implements Parcelable {

  public static final Price PLACEHOLDER = Price.builder().build();

  Price() {}

  static Builder builder() {
    // The default 0.00 has scale 2, and BigDecimal.equals compares scale, so this Price does not
    // equal one whose value is 0 or 0.0; compareTo has to be used to compare amounts.
    return new AutoValue_Price.Builder().currency("").value(new BigDecimal("0.00")).paid(false);
  }

  @SerializedName("currency") public abstract String currency();

  @SerializedName("value") public abstract BigDecimal value();

  @SerializedName("paid") public abstract boolean paid();

  @AutoValue.Builder
  abstract static class Builder {

    abstract Builder currency(String currency);

    abstract Builder value(BigDecimal value);

    abstract Builder paid(boolean paid);

    abstract Price build();
  }

  public static TypeAdapter<Price> typeAdapter(Gson gson) {
    return new $AutoValue_Price.GsonTypeAdapter(gson);
  }
}
