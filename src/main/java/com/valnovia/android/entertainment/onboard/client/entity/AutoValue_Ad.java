/*
 * Concrete Ad value that can travel in an Android Parcel. writeToParcel writes the ten properties
 * in a fixed order, and CREATOR reads them back in that same order into the constructor. The two
 * sequences must change together.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Ad
  extends $AutoValue_Ad
{
  public static final Parcelable.Creator<AutoValue_Ad> CREATOR;

  AutoValue_Ad(final String uid, final Bundle attributes, final MediaType type, final String title, final String subtitle, final String description, final List<Image> galleryImages, final List<Image> titleImages, final String targetUrl, final List<AdCategory> categories)
  {
    super(uid, attributes, type, title, subtitle, description, galleryImages, titleImages, targetUrl, categories);
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(final Parcel dest, final int flags)
  {
    dest.writeString(uid());
    dest.writeBundle(attributes());
    // The media type goes over as its enum name and comes back through Enum.valueOf, which throws
    // IllegalArgumentException for a name that MediaType does not declare.
    dest.writeString(type().name());
    dest.writeString(title());
    dest.writeString(subtitle());
    dest.writeString(description());
    dest.writeList(galleryImages());
    dest.writeList(titleImages());
    dest.writeString(targetUrl());
    dest.writeList(categories());
  }

  static
  {
    CREATOR = new Parcelable.Creator<AutoValue_Ad>()
    {
      public AutoValue_Ad createFromParcel(final Parcel in)
      {
        // The lists and the bundle are read with Ad's class loader so that Image and AdCategory
        // entries can be recreated. Java evaluates the arguments left to right, which matches the
        // write order.
        return new AutoValue_Ad(in.readString(), in.readBundle(Ad.class.getClassLoader()), Enum.valueOf(MediaType.class, in.readString()), in.readString(), in.readString(), in.readString(), in.readArrayList(Ad.class.getClassLoader()), in.readArrayList(Ad.class.getClassLoader()), in.readString(), in.readArrayList(Ad.class.getClassLoader()));
      }

      public AutoValue_Ad[] newArray(final int size)
      {
        return new AutoValue_Ad[size];
      }
    };
  }
}
