/*
 * Describes one player event, the element that postPlayerEvents sends inside Items. It nests a
 * PlaybackError and a PlaybackState, is created through builder() and is serialised by the Gson
 * adapter from typeAdapter.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.valnovia.android.entertainment.onboard.client.entity.EventType;
import com.valnovia.android.entertainment.onboard.client.entity.ItemType;

public abstract class PlayerEvent implements Parcelable {

  /**
   * With the builder defaults this is a FAILED event for a VIDEO_ITEM with an empty itemId and a
   * null session id, error and state.
   */
  public static final PlayerEvent PLACEHOLDER = builder().build();

  /**
   * The Java accessor is type(), but the JSON key is eventType.
   */
  @SerializedName("eventType")
  public abstract EventType type();

  @SerializedName("itemType")
  public abstract ItemType itemType();

  @SerializedName("itemId")
  public abstract String itemId();

  @SerializedName("playbackSessionId")
  public abstract String playbackSessionId();

  @SerializedName("error")
  public abstract PlaybackError error();

  @SerializedName("playbackState")
  public abstract PlaybackState playbackState();

  public static TypeAdapter typeAdapter(Gson gson) {
    return new $AutoValue_PlayerEvent.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    // Every property is preset, the last three to null, so a caller only overrides what the event
    // needs.
    return new $$AutoValue_PlayerEvent.Builder().type(EventType.FAILED).itemType(ItemType.VIDEO_ITEM).itemId("").playbackSessionId(null).error(null).playbackState(null);
  }

  public abstract static class Builder {

    public abstract Builder type(EventType type);

    public abstract Builder itemType(ItemType itemType);

    public abstract Builder itemId(String itemId);

    public abstract Builder playbackSessionId(String playbackSessionId);

    public abstract Builder error(PlaybackError playbackError);

    public abstract Builder playbackState(PlaybackState playbackState);

    public abstract PlayerEvent build();
  }
}
