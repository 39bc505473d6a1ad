/*
 * Immutable player event carrying a required event type, item id and item type, plus an optional
 * error, playback session id and playback state. Required properties are null-checked both in the
 * constructor and in the builder setters, and build also reports any that were never set. Equality
 * and hashing compare all six properties, treat two nulls in an optional slot as equal, and hash a
 * null as 0. The nested PlaybackError and PlaybackState take part through their own equals and
 * hashCode.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.annotations.SerializedName;

import com.valnovia.android.entertainment.onboard.client.entity.EventType;
import com.valnovia.android.entertainment.onboard.client.entity.ItemType;

abstract class $$AutoValue_PlayerEvent extends PlayerEvent {

  private final EventType type;
  private final String itemId;
  private final ItemType itemType;
  private final PlaybackError error;
  private final String playbackSessionId;
  private final PlaybackState playbackState;

  $$AutoValue_PlayerEvent(
      EventType type,
      String itemId,
      ItemType itemType,
      PlaybackError error,
      String playbackSessionId,
      PlaybackState playbackState) {
    // Only the first three parameters are checked; error, playbackSessionId and playbackState may
    // be null.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (itemId == null) {
      throw new NullPointerException("Null itemId");
    }
    this.itemId = itemId;
    if (itemType == null) {
      throw new NullPointerException("Null itemType");
    }
    this.itemType = itemType;
    this.error = error;
    this.playbackSessionId = playbackSessionId;
    this.playbackState = playbackState;
  }

  /**
   * The JSON key is eventType, not the accessor name type.
   */
  @SerializedName("eventType")
  @Override
  public EventType type() {
    return type;
  }

  @SerializedName("itemId")
  @Override
  public String itemId() {
    return itemId;
  }

  @SerializedName("itemType")
  @Override
  public ItemType itemType() {
    return itemType;
  }

  @SerializedName("error")
  @Override
  public PlaybackError error() {
    return error;
  }

  @SerializedName("playbackSessionId")
  @Override
  public String playbackSessionId() {
    return playbackSessionId;
  }

  @SerializedName("playbackState")
  @Override
  public PlaybackState playbackState() {
    return playbackState;
  }

  @Override
  public String toString() {
    return "PlayerEvent{"
        + "type=" + type + ", "
        + "itemId=" + itemId + ", "
        + "itemType=" + itemType + ", "
        + "error=" + error + ", "
        + "playbackSessionId=" + playbackSessionId + ", "
        + "playbackState=" + playbackState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlayerEvent) {
      PlayerEvent that = (PlayerEvent) o;
      // Required fields are dereferenced directly because the constructor forbids null; optional
      // fields use the null-safe form, so an event with no error equals another with no error but
      // not one that has an error.
      return (this.type.equals(that.type()))
           && (this.itemId.equals(that.itemId()))
           && (this.itemType.equals(that.itemType()))
           && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
           && ((this.playbackSessionId == null) ? (that.playbackSessionId() == null) : this.playbackSessionId.equals(that.playbackSessionId()))
           && ((this.playbackState == null) ? (that.playbackState() == null) : this.playbackState.equals(that.playbackState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= itemId.hashCode();
    h *= 1000003;
    h ^= itemType.hashCode();
    h *= 1000003;
    // A null optional contributes 0, leaving h unchanged before the next multiply, which matches
    // equals treating two nulls as equal.
    h ^= (error == null) ? 0 : error.hashCode();
    h *= 1000003;
    h ^= (playbackSessionId == null) ? 0 : playbackSessionId.hashCode();
    h *= 1000003;
    h ^= (playbackState == null) ? 0 : playbackState.hashCode();
    return h;
  }

  /**
   * Starts with every property null; setters return this so calls chain, and build does not reset
   * the builder, so it can be built again after further changes.
   */
  static class Builder extends PlayerEvent.Builder {
    private EventType type;
    private String itemId;
    private ItemType itemType;
    private PlaybackError error;
    private String playbackSessionId;
    private PlaybackState playbackState;
    Builder() {
    }
    @Override
    public PlayerEvent.Builder type(EventType type) {
      // Required setters throw at once on null, so a null type is reported here rather than as
      // missing at build time.
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public PlayerEvent.Builder itemId(String itemId) {
      if (itemId == null) {
        throw new NullPointerException("Null itemId");
      }
      this.itemId = itemId;
      return this;
    }
    @Override
    public PlayerEvent.Builder itemType(ItemType itemType) {
      if (itemType == null) {
        throw new NullPointerException("Null itemType");
      }
      this.itemType = itemType;
      return this;
    }
    @Override
    public PlayerEvent.Builder error(PlaybackError error) {
      // Optional setters accept null, which clears a value set earlier.
      this.error = error;
      return this;
    }
    @Override
    public PlayerEvent.Builder playbackSessionId(String playbackSessionId) {
      this.playbackSessionId = playbackSessionId;
      return this;
    }
    @Override
    public PlayerEvent.Builder playbackState(PlaybackState playbackState) {
      this.playbackState = playbackState;
      return this;
    }
    @Override
    public PlayerEvent build() {
      // Only the three required properties are checked; a builder given just itemId fails with
      // "Missing required properties: type itemType".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.itemId == null) {
        missing += " itemId";
      }
      if (this.itemType == null) {
        missing += " itemType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PlayerEvent(
          this.type,
          this.itemId,
          this.itemType,
          this.error,
          this.playbackSessionId,
          this.playbackState);
    }
  }

}
