/*
 * Concrete AudioGroup that can travel in an Android Parcel. writeToParcel emits fourteen
 * properties in a fixed order, and CREATOR passes them back to the constructor in that order. The
 * write sequence, the read sequence and the constructor parameters must stay aligned.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_AudioGroup
  extends $AutoValue_AudioGroup
{
  public static final Parcelable.Creator<AutoValue_AudioGroup> CREATOR;

  /**
   * Parameter order follows the Parcel layout, with items last, and not the order used by the
   * builder in AudioGroup.
   */
  AutoValue_AudioGroup(final String uid, final Bundle attributes, final MediaType type, final String title, final String subtitle, final String description, final List<Image> galleryImages, final List<Image> titleImages, final List<String> genres, final String releaseDate, final String artist, final List<String> categories, final int reviewRating, final List<AudioItem> items)
  {
    super(uid, attributes, type, title, subtitle, description, galleryImages, titleImages, genres, releaseDate, artist, categories, reviewRating, items);
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(final Parcel dest, final int flags)
  {
    dest.writeString(uid());
    dest.writeBundle(attributes());
    // type() must be non-null because its enum name is written; CREATOR restores it with
    // Enum.valueOf.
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
    dest.writeInt(reviewRating());
    // Items go last, as a list of AudioItem values that are each written as their own Parcelable.
    dest.writeList(items());
  }

  static
  {
    CREATOR = new Parcelable.Creator<AutoValue_AudioGroup>()
    {
      public AutoValue_AudioGroup createFromParcel(final Parcel in)
      {
        // Every list is read with AudioGroup's class loader. Arguments evaluate left to right, so
        // reviewRating is the single readInt between the categories and items reads.
        return new AutoValue_AudioGroup(in.readString(), in.readBundle(AudioGroup.class.getClassLoader()), Enum.valueOf(MediaType.class, in.readString()), in.readString(), in.readString(), in.readString(), in.readArrayList(AudioGroup.class.getClassLoader()), in.readArrayList(AudioGroup.class.getClassLoader()), in.readArrayList(AudioGroup.class.getClassLoader()), in.readString(), in.readString(), in.readArrayList(AudioGroup.class.getClassLoader()), in.readInt(), in.readArrayList(AudioGroup.class.getClassLoader()));
      }

      public AutoValue_AudioGroup[] newArray(final int size)
      {
        return new AutoValue_AudioGroup[size];
      }
    };
  }
}
