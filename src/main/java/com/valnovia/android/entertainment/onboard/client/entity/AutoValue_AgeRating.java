/*
 * Concrete AgeRating that passes through a Parcel as two strings, code first and then label.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AgeRating
  extends $AutoValue_AgeRating
{
  public static final Parcelable.Creator<AutoValue_AgeRating> CREATOR;

  AutoValue_AgeRating(final String code, final String label)
  {
    super(code, label);
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(final Parcel dest, final int flags)
  {
    // Order matters: CREATOR reads the first string as code and the second as label, so swapping
    // these two lines would swap the fields on the receiving side.
    dest.writeString(code());
    dest.writeString(label());
  }

  static
  {
    CREATOR = new Parcelable.Creator<AutoValue_AgeRating>()
    {
      public AutoValue_AgeRating createFromParcel(final Parcel in)
      {
        return new AutoValue_AgeRating(in.readString(), in.readString());
      }

      public AutoValue_AgeRating[] newArray(final int size)
      {
        return new AutoValue_AgeRating[size];
      }
    };
  }
}
