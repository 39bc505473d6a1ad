package com.valnovia.android.entertainment.onboard.client.entity;

import serialization.JsonKey;

/** Event type. */
public enum EventType {

  /** Event "play". */
  @JsonKey("play") PLAY,

  /** Event "pause". */
  @JsonKey("pause") PAUSE,

  /** Event "buffering". */
  @JsonKey("buffering") BUFFERING,

  /** Event "stop". */
  @JsonKey("stop") STOP,

  /** Event "ended". */
  @JsonKey("ended") ENDED,

  /** Event "failed". */
  @JsonKey("failed") FAILED;

}
