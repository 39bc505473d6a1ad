/*
 * Records that one item was shown or viewed, as an item id, its ItemType and a UsageType,
 * serialized by Gson. Unlike most entities it has no builder or PLACEHOLDER; create() needs all
 * three values, and AutoValue rejects null for each of them.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Stat implements Parcelable {
  @SerializedName("itemId")
  public abstract String itemId();

  @SerializedName("itemType")
  public abstract ItemType itemType();

  @SerializedName("usageType")
  public abstract UsageType usageType();

  public static synchronized Stat create(String itemId, ItemType itemType, UsageType usageType) {
    return new AutoValue_Stat(itemId, itemType, usageType);
  }

  public static TypeAdapter<Stat> typeAdapter(Gson gson) {
    return new $AutoValue_Stat.GsonTypeAdapter(gson);
  }
}
