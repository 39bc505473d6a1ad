/*
 * Concrete AdCategory that writes its type name and category id to a Parcel, and reads them back
 * in the same order through CREATOR.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AdCategory
  extends $AutoValue_AdCategory
{
  public static final Parcelable.Creator<AutoValue_AdCategory> CREATOR;

  AutoValue_AdCategory(final MediaType type, final String categoryUid)
  {
    super(type, categoryUid);
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(final Parcel dest, final int flags)
  {
    // type() must be non-null, since its name() is what gets written.
    dest.writeString(type().name());
    dest.writeString(categoryUid());
  }

  static
  {
    CREATOR = new Parcelable.Creator<AutoValue_AdCategory>()
    {
      public AutoValue_AdCategory createFromParcel(final Parcel in)
      {
        // The name is turned back into a MediaType with Enum.valueOf before the id is read.
        return new AutoValue_AdCategory(Enum.valueOf(MediaType.class, in.readString()), in.readString());
      }

      public AutoValue_AdCategory[] newArray(final int size)
      {
        return new AutoValue_AdCategory[size];
      }
    };
  }
}
