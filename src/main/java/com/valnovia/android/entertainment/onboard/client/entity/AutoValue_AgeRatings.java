/*
 * Concrete AgeRatings that sends its list of ratings through a Parcel as a single list.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_AgeRatings
  extends $AutoValue_AgeRatings
{
  public static final Parcelable.Creator<AutoValue_AgeRatings> CREATOR;

  AutoValue_AgeRatings(final List<AgeRating> ageRatings)
  {
    super(ageRatings);
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(final Parcel dest, final int flags)
  {
    // writeList stores each AgeRating as a Parcelable entry of the list.
    dest.writeList(ageRatings());
  }

  static
  {
    CREATOR = new Parcelable.Creator<AutoValue_AgeRatings>()
    {
      public AutoValue_AgeRatings createFromParcel(final Parcel in)
      {
        // The class loader of AgeRatings lets readArrayList find the CREATOR for each entry.
        return new AutoValue_AgeRatings(in.readArrayList(AgeRatings.class.getClassLoader()));
      }

      public AutoValue_AgeRatings[] newArray(final int size)
      {
        return new AutoValue_AgeRatings[size];
      }
    };
  }
}
