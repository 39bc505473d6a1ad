/*
 * Parcel form of a single video item: writeToParcel writes twenty-five values and CREATOR reads
 * them back in the same order into the constructor, which forwards them to the parent class. The
 * first eleven slots, uid through reviewRating, follow the same layout as AutoValue_VideoGroup.
 * After them come cast, dates, ratings and duration, then nested Parcelable objects for the
 * trailer, display size and price, then the audio and text track lists and the season and episode
 * numbers. Both methods must change together, since a shifted read misassigns every value after
 * it.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_VideoItem extends $AutoValue_VideoItem {
  public static final Parcelable.Creator<AutoValue_VideoItem> CREATOR = new Parcelable.Creator<AutoValue_VideoItem>() {
    @Override public AutoValue_VideoItem createFromParcel(Parcel in) {
      return new AutoValue_VideoItem(
          in.readString(),
          in.readBundle(VideoItem.class.getClassLoader()),
          Enum.valueOf(MediaType.class, in.readString()),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readArrayList(VideoItem.class.getClassLoader()),
          in.readArrayList(VideoItem.class.getClassLoader()),
          in.readArrayList(VideoItem.class.getClassLoader()),
          in.readArrayList(VideoItem.class.getClassLoader()),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt(),
          in.readParcelable(VideoItem.class.getClassLoader()),
          in.readParcelable(VideoItem.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readArrayList(VideoItem.class.getClassLoader()),
          in.readArrayList(VideoItem.class.getClassLoader()),
          in.readInt(),
          in.readInt(),
          in.readParcelable(VideoItem.class.getClassLoader()));
    }

    @Override public AutoValue_VideoItem[] newArray(int size) {
      return new AutoValue_VideoItem[size];
    }
  };

  AutoValue_VideoItem(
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
      String cast,
      String releaseDate,
      String ageRating,
      int durationMinutes,
      VideoUrl trailerVideo,
      DisplayDimensions displayDimensions,
      String aspectRatio,
      String director,
      String ageRatingAdvisory,
      List<VideoAudioTrack> audioTracks,
      List<VideoTextTrack> textTracks,
      int season,
      int episode,
      Price price) {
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
        cast,
        releaseDate,
        ageRating,
        durationMinutes,
        trailerVideo,
        displayDimensions,
        aspectRatio,
        director,
        ageRatingAdvisory,
        audioTracks,
        textTracks,
        season,
        episode,
        price);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(uid());
    dest.writeBundle(attributes());
    // A null type throws here, before any of the later values are written.
    dest.writeString(type().name());
    dest.writeString(title());
    dest.writeString(subtitle());
    dest.writeString(description());
    dest.writeList(galleryImages());
    dest.writeList(titleImages());
    dest.writeList(genres());
    dest.writeList(categories());
    dest.writeInt(reviewRating());
    dest.writeString(cast());
    dest.writeString(releaseDate());
    dest.writeString(ageRating());
    dest.writeInt(durationMinutes());
    // flags is passed on so the nested objects are written in the same context, such as
    // PARCELABLE_WRITE_RETURN_VALUE.
    dest.writeParcelable(trailerVideo(), flags);
    dest.writeParcelable(displayDimensions(), flags);
    dest.writeString(aspectRatio());
    dest.writeString(director());
    dest.writeString(ageRatingAdvisory());
    // writeList writes each Parcelable track with its class name, so reading it back needs that
    // class's CREATOR, as AutoValue_VideoAudioTrack provides.
    dest.writeList(audioTracks());
    dest.writeList(textTracks());
    dest.writeInt(season());
    dest.writeInt(episode());
    dest.writeParcelable(price(), flags);
  }
}
