/*
 * Flattens a PlayerEvent into a Parcel and rebuilds it through CREATOR. The two enums travel as
 * their constant names, error and playbackState as nested Parcelables, and playbackSessionId
 * behind an int presence flag. Reads must follow exactly the write order in writeToParcel.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnovia.android.entertainment.onboard.client.entity.EventType;
import com.valnovia.android.entertainment.onboard.client.entity.ItemType;

final class AutoValue_PlayerEvent extends $AutoValue_PlayerEvent {
  AutoValue_PlayerEvent(
      final EventType type,
      final String itemId,
      final ItemType itemType,
      final PlaybackError error,
      final String playbackSessionId,
      final PlaybackState playbackState) {
    super(type, itemId, itemType, error, playbackSessionId, playbackState);
  }

  public static final Parcelable.Creator<AutoValue_PlayerEvent> CREATOR = new Parcelable.Creator<AutoValue_PlayerEvent>() {
    @Override
    public AutoValue_PlayerEvent createFromParcel(final Parcel in) {
      return new AutoValue_PlayerEvent(
          Enum.valueOf(EventType.class, in.readString()),
          in.readString(),
          Enum.valueOf(ItemType.class, in.readString()),
          in.readParcelable(PlayerEvent.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readParcelable(PlayerEvent.class.getClassLoader()));
    }

    @Override
    public AutoValue_PlayerEvent[] newArray(final int size) {
      return new AutoValue_PlayerEvent[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // name() is called directly, so type and itemType must be non-null when an event is parcelled.
    dest.writeString(type().name());
    dest.writeString(itemId());
    dest.writeString(itemType().name());
    dest.writeParcelable(error(), flags);
    if (playbackSessionId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(playbackSessionId());
    }
    dest.writeParcelable(playbackState(), flags);
  }

}
