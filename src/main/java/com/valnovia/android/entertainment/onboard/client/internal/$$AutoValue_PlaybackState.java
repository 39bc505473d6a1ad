/*
 * Immutable value of three long properties, duration, position and playingTime, with
 * field-by-field equality, a hash that folds each long into the int result, and a builder that
 * requires all three before building.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PlaybackState extends PlaybackState {

  private final long duration;
  private final long position;
  private final long playingTime;

  $$AutoValue_PlaybackState(
      long duration,
      long position,
      long playingTime) {
    this.duration = duration;
    this.position = position;
    this.playingTime = playingTime;
  }

  @SerializedName("duration")
  @Override
  public long duration() {
    return duration;
  }

  @SerializedName("position")
  @Override
  public long position() {
    return position;
  }

  @SerializedName("playingTime")
  @Override
  public long playingTime() {
    return playingTime;
  }

  @Override
  public String toString() {
    return "PlaybackState{"
        + "duration=" + duration + ", "
        + "position=" + position + ", "
        + "playingTime=" + playingTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlaybackState) {
      PlaybackState that = (PlaybackState) o;
      return (this.duration == that.duration())
           && (this.position == that.position())
           && (this.playingTime == that.playingTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded by XORing its high 32 bits onto the low ones, and the compound
    // assignment keeps only the low 32 bits of that; for a duration of 0x100000002 the fold gives
    // 0x100000003, which contributes 3.
    h ^= (duration >>> 32) ^ duration;
    h *= 1000003;
    h ^= (position >>> 32) ^ position;
    h *= 1000003;
    h ^= (playingTime >>> 32) ^ playingTime;
    return h;
  }

  static class Builder extends PlaybackState.Builder {
    /**
     * Boxed so that null marks a property that was never set, which lets 0 be a legitimate value.
     */
    private Long duration;
    private Long position;
    private Long playingTime;
    Builder() {
    }
    @Override
    public PlaybackState.Builder duration(long duration) {
      this.duration = duration;
      return this;
    }
    @Override
    public PlaybackState.Builder position(long position) {
      this.position = position;
      return this;
    }
    @Override
    public PlaybackState.Builder playingTime(long playingTime) {
      this.playingTime = playingTime;
      return this;
    }
    @Override
    public PlaybackState build() {
      // Missing names are collected in field order, so a builder given only position fails with
      // "Missing required properties: duration playingTime".
      String missing = "";
      if (this.duration == null) {
        missing += " duration";
      }
      if (this.position == null) {
        missing += " position";
      }
      if (this.playingTime == null) {
        missing += " playingTime";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above guarantee that none of the Longs is null when they are unboxed here.
      return new AutoValue_PlaybackState(
          this.duration,
          this.position,
          this.playingTime);
    }
  }

}
