/*
 * Pairs a required key and Bundle value with an optional item id, and compares, hashes and prints
 * instances by those three values. itemId is the only property allowed to be null.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

abstract class $$AutoValue_CustomStat extends CustomStat {

  private final String key;

  private final Bundle value;

  private final String itemId;

  $$AutoValue_CustomStat(
      String key,
      Bundle value,
      String itemId) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
    // itemId alone is stored without a null check, so null is accepted here.
    this.itemId = itemId;
  }

  @SerializedName("key")
  @Override
  public String key() {
    return key;
  }

  @SerializedName("value")
  @Override
  public Bundle value() {
    return value;
  }

  @SerializedName("itemId")
  @Override
  public String itemId() {
    return itemId;
  }

  @Override
  public String toString() {
    return "CustomStat{"
        + "key=" + key + ", "
        + "value=" + value + ", "
        + "itemId=" + itemId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomStat) {
      CustomStat that = (CustomStat) o;
      // The itemId comparison treats two nulls as equal, and a null against a non-null id as
      // unequal.
      return (this.key.equals(that.key()))
          && (this.value.equals(that.value()))
          && ((this.itemId == null) ? (that.itemId() == null) : this.itemId.equals(that.itemId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= value.hashCode();
    h$ *= 1000003;
    // A null itemId contributes 0, which keeps hashCode consistent with equals in the null case.
    h$ ^= (itemId == null) ? 0 : itemId.hashCode();
    return h$;
  }

}
