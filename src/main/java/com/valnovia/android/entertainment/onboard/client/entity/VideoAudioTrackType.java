/*
 * Kinds of audio track; each JSON name equals the constant's name, so Gson reads "DUBBING" as
 * DUBBING.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

public enum VideoAudioTrackType {
  @SerializedName("DUBBING")
  DUBBING,
  @SerializedName("DESCRIPTIVE_AUDIO")
  DESCRIPTIVE_AUDIO,
  @SerializedName("UNKNOWN")
  UNKNOWN
}
