/*
 * Flattens a video group into a Parcel and rebuilds it from one. writeToParcel writes twelve
 * values in a fixed order: four strings, the attributes Bundle, the type by enum name, five lists
 * and an int rating. CREATOR reads them back in exactly that order and passes them to the
 * constructor, which forwards them to the parent class. Adding, removing or reordering a field
 * means changing both methods together, because the values carry no names and every later value
 * would be read from the wrong slot.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_VideoGroup extends $AutoValue_VideoGroup {
  public static final Parcelable.Creator<AutoValue_VideoGroup> CREATOR = new Parcelable.Creator<AutoValue_VideoGroup>() {
    @Override public AutoValue_VideoGroup createFromParcel(Parcel in) {
      return new AutoValue_VideoGroup(
          in.readString(),
          in.readBundle(VideoGroup.class.getClassLoader()),
          Enum.valueOf(MediaType.class, in.readString()),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readArrayList(VideoGroup.class.getClassLoader()),
          in.readArrayList(VideoGroup.class.getClassLoader()),
          in.readArrayList(VideoGroup.class.getClassLoader()),
          in.readArrayList(VideoGroup.class.getClassLoader()),
          in.readInt(),
          in.readArrayList(VideoGroup.class.getClassLoader()));
    }

    @Override public AutoValue_VideoGroup[] newArray(int size) {
      return new AutoValue_VideoGroup[size];
    }
  };

  AutoValue_VideoGroup(
      String uid,
      Bundle attributes,
      MediaType type,
      String title,
      String subtitle,
      String description,
      List<Image> galleryImages,
      List<Image> titleImages,
      List<String> genres,
      List<String> categories,
      int reviewRating,
      List<VideoItem> items) {
    super(
        uid,
        attributes,
        type,
        title,
        subtitle,
        description,
        galleryImages,
        titleImages,
        genres,
        categories,
        reviewRating,
        items);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(uid());
    dest.writeBundle(attributes());
    dest.writeString(type().name());
    dest.writeString(title());
    dest.writeString(subtitle());
    dest.writeString(description());
    dest.writeList(galleryImages());
    dest.writeList(titleImages());
    dest.writeList(genres());
    dest.writeList(categories());
    dest.writeInt(reviewRating());
    dest.writeList(items());
  }
}
