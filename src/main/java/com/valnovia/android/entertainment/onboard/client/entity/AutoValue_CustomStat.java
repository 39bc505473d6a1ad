/*
 * Concrete CustomStat that passes through a Parcel as a key, a value bundle and an optional item
 * id.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CustomStat
  extends $AutoValue_CustomStat
{
  public static final Parcelable.Creator<AutoValue_CustomStat> CREATOR;

  AutoValue_CustomStat(final String key, final Bundle value, final String itemId)
  {
    super(key, value, itemId);
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(final Parcel dest, final int flags)
  {
    dest.writeString(key());
    dest.writeBundle(value());
    // itemId may be null, so a marker int is written first: 1 means null and nothing follows,
    // while 0 means a string follows.
    if (itemId() == null)
      dest.writeInt(1);
    else
    {
      dest.writeInt(0);
      dest.writeString(itemId());
    }
  }

  static
  {
    CREATOR = new Parcelable.Creator<AutoValue_CustomStat>()
    {
      public AutoValue_CustomStat createFromParcel(final Parcel in)
      {
        // The marker is read before the id: reading 0 and then "x" restores "x", while a lone 1
        // restores null.
        return new AutoValue_CustomStat(in.readString(), in.readBundle(CustomStat.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null);
      }

      public AutoValue_CustomStat[] newArray(final int size)
      {
        return new AutoValue_CustomStat[size];
      }
    };
  }
}
