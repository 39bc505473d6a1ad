/*
 * Tells the kinds of media entry apart by their JSON "type" string. UNKNOWN has no SerializedName,
 * so Gson matches it only by its constant name, "UNKNOWN".
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

public enum MediaType {
  @SerializedName("videoGroup") VIDEO_GROUP,
  @SerializedName("videoItem") VIDEO_ITEM,
  @SerializedName("audioGroup") AUDIO_GROUP,
  @SerializedName("audioItem") AUDIO_ITEM,
  @SerializedName("ad") AD,
  @SerializedName("htmlBundle") HTML_BUNDLE,
  UNKNOWN
}
