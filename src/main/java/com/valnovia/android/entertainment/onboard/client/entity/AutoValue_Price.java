/*
 * Makes Price Parcelable by writing the currency, amount and paid flag in sequence and reading
 * them back in that same order. The amount travels through Java serialization as a BigDecimal, and
 * the flag is encoded as the int 1 or 0.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.math.BigDecimal;

/**
 * Parcelable Price; fields are written and read in constructor order.
 */
final class AutoValue_Price extends $AutoValue_Price {

  public static final Parcelable.Creator<AutoValue_Price> CREATOR = new Parcelable.Creator<AutoValue_Price>() {
    @Override
    public AutoValue_Price createFromParcel(Parcel parcel) {
      // Reads must follow the order used in writeToParcel; paid is true only when the stored int
      // is exactly 1.
      return new AutoValue_Price(
          parcel.readString(),
          (BigDecimal) parcel.readSerializable(),
          parcel.readInt() == 1);
    }

    @Override
    public AutoValue_Price[] newArray(int size) {
      return new AutoValue_Price[size];
    }
  };

  AutoValue_Price(
      String currency,
      BigDecimal value,
      boolean paid) {
    super(currency, value, paid);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(currency());
    dest.writeSerializable(value());
    dest.writeInt(paid() ? 1 : 0);
  }
}
