/*
 * Names the two usage events, written to JSON as "imp" and "view".
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

public enum UsageType {
  @SerializedName("imp")
  IMPRESSION,
  @SerializedName("view")
  VIEW
}
