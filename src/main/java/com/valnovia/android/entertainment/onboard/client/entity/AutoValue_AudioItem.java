/*
 * Concrete AudioItem that can travel in an Android Parcel. writeToParcel emits fifteen properties
 * in a fixed order, and CREATOR reads them back in the same order into the constructor. A change
 * to one side needs the same change on the other.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_AudioItem
  extends $AutoValue_AudioItem
{
  public static final Parcelable.Creator<AutoValue_AudioItem> CREATOR;

  AutoValue_AudioItem(final String uid, final Bundle attributes, final MediaType type, final String title, final String subtitle, final String description, final List<Image> galleryImages, final List<Image> titleImages, final List<String> genres, final String releaseDate, final String artist, final List<String> categories, final int reviewRating, final int length, final Price price)
  {
    super(uid, attributes, type, title, subtitle, description, galleryImages, titleImages, genres, releaseDate, artist, categories, reviewRating, length, price);
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(final Parcel dest, final int flags)
  {
    dest.writeString(uid());
    dest.writeBundle(attributes());
    dest.writeString(type().name());
    dest.writeString(title());
    dest.writeString(subtitle());
    dest.writeString(description());
    dest.writeList(galleryImages());
    dest.writeList(titleImages());
    dest.writeList(genres());
    dest.writeString(releaseDate());
    dest.writeString(artist());
    dest.writeList(categories());
    // reviewRating and length are both plain ints written back to back. Their order here must
    // match the two readInt calls in CREATOR, or the values swap without any error.
    dest.writeInt(reviewRating());
    dest.writeInt(length());
    // The price goes out as a nested Parcelable using the same flags, and CREATOR restores it with
    // readParcelable and a cast to Price.
    dest.writeParcelable(price(), flags);
  }

  static
  {
    CREATOR = new Parcelable.Creator<AutoValue_AudioItem>()
    {
      public AutoValue_AudioItem createFromParcel(final Parcel in)
      {
        // The lists, the bundle and the price all use AudioItem's class loader. Arguments evaluate
        // left to right, which matches the write order.
        return new AutoValue_AudioItem(in.readString(), in.readBundle(AudioItem.class.getClassLoader()), Enum.valueOf(MediaType.class, in.readString()), in.readString(), in.readString(), in.readString(), in.readArrayList(AudioItem.class.getClassLoader()), in.readArrayList(AudioItem.class.getClassLoader()), in.readArrayList(AudioItem.class.getClassLoader()), in.readString(), in.readString(), in.readArrayList(AudioItem.class.getClassLoader()), in.readInt(), in.readInt(), (Price)in.readParcelable(AudioItem.class.getClassLoader()));
      }

      public AutoValue_AudioItem[] newArray(final int size)
      {
        return new AutoValue_AudioItem[size];
      }
    };
  }
}
