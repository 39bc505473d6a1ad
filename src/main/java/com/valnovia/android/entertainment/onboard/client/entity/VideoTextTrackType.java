/*
 * Kinds of text track; each JSON name equals the constant's name, so Gson reads "SUBTITLES" as
 * SUBTITLES.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

public enum VideoTextTrackType {
  @SerializedName("SUBTITLES")
  SUBTITLES,
  @SerializedName("CLOSED_CAPTIONS")
  CLOSED_CAPTIONS,
  @SerializedName("UNKNOWN")
  UNKNOWN
}
