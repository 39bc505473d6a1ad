package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

/** Flight status. */
public enum FlightStatus {

  /** Flight is active. */
  @SerializedName("ACTIVE") ACTIVE,

  /** Flight has ended. */
  @SerializedName("TERMINATED") TERMINATED;
}
