/*
 * Concrete DisplayDimensions that passes through a Parcel as two ints, width first and then
 * height.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DisplayDimensions
  extends $AutoValue_DisplayDimensions
{
  public static final Parcelable.Creator<AutoValue_DisplayDimensions> CREATOR;

  AutoValue_DisplayDimensions(final int displayWidth, final int displayHeight)
  {
    super(displayWidth, displayHeight);
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(final Parcel dest, final int flags)
  {
    // Width must go first because CREATOR reads the first int as displayWidth; for a 1920 by 1080
    // display, the Parcel holds 1920 and then 1080.
    dest.writeInt(displayWidth());
    dest.writeInt(displayHeight());
  }

  static
  {
    CREATOR = new Parcelable.Creator<AutoValue_DisplayDimensions>()
    {
      public AutoValue_DisplayDimensions createFromParcel(final Parcel in)
      {
        // Java evaluates the two readInt calls left to right, so their order matches the write
        // order.
        return new AutoValue_DisplayDimensions(in.readInt(), in.readInt());
      }

      public AutoValue_DisplayDimensions[] newArray(final int size)
      {
        return new AutoValue_DisplayDimensions[size];
      }
    };
  }
}
