package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

/** Event type. */
public enum EventType {

  /** Event "play". */
  @SerializedName("play") PLAY,

  /** Event "pause". */
  @SerializedName("pause") PAUSE,

  /** Event "buffering". */
  @SerializedName("buffering") BUFFERING,

  /** Event "stop". */
  @SerializedName("stop") STOP,

  /** Event "ended". */
  @SerializedName("ended") ENDED,

  /** Event "failed". */
  @SerializedName("failed") FAILED;

}
