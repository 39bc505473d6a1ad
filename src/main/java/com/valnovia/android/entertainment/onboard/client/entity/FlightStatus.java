package com.valnovia.android.entertainment.onboard.client.entity;

import serialization.JsonKey;

/** Flight status. */
public enum FlightStatus {

  /** Flight is active. */
  @JsonKey("ACTIVE") ACTIVE,

  /** Flight has ended. */
  @JsonKey("TERMINATED") TERMINATED;
}
