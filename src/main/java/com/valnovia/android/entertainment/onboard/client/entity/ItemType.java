/*
 * Names the kinds of item a usage statistic refers to, each bound by Gson to a lowercase JSON
 * string such as "videoItem" or "unknown".
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

public enum ItemType {
  @SerializedName("videoItem") VIDEO_ITEM,
  @SerializedName("audioItem") AUDIO_ITEM,
  @SerializedName("ad") AD,
  @SerializedName("unknown") UNKNOWN
}
