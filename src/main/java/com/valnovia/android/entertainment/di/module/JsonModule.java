/*
 * Builds the Gson used for the onboard client entity classes: two type adapter factories, plus a
 * class-specific adapter for each of eight entity classes. The class cannot be instantiated.
 * gson() is static and builds a new Gson on every call, so the method itself does no caching.
 */
package com.valnovia.android.entertainment.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valnovia.android.entertainment.di.scope.LibraryScope;
import com.valnovia.android.entertainment.onboard.client.entity.Audio;
import com.valnovia.android.entertainment.onboard.client.entity.FlightStatus;
import com.valnovia.android.entertainment.onboard.client.entity.Image;
import com.valnovia.android.entertainment.onboard.client.entity.ImageDeserializer;
import com.valnovia.android.entertainment.onboard.client.entity.Media;
import com.valnovia.android.entertainment.onboard.client.entity.MediaType;
import com.valnovia.android.entertainment.onboard.client.entity.Video;
import com.valnovia.android.entertainment.onboard.client.entity.VideoAudioTrackType;
import com.valnovia.android.entertainment.onboard.client.entity.VideoTextTrackType;
import com.valnovia.android.entertainment.onboard.client.internal.AudioDeserializer;
import com.valnovia.android.entertainment.onboard.client.internal.BundleTypeAdapterFactory;
import com.valnovia.android.entertainment.onboard.client.internal.FlightStatusDeserializer;
import com.valnovia.android.entertainment.onboard.client.internal.MediaDeserializer;
import com.valnovia.android.entertainment.onboard.client.internal.MediaTypeDeserializer;
import com.valnovia.android.entertainment.onboard.client.internal.OnboardTypeAdapterFactory;
import com.valnovia.android.entertainment.onboard.client.internal.VideoAudioTrackTypeDeserializer;
import com.valnovia.android.entertainment.onboard.client.internal.VideoDeserializer;
import com.valnovia.android.entertainment.onboard.client.internal.VideoTextTrackTypeDeserializer;

public final class JsonModule {
  /**
   * The private constructor leaves the static gson() method as the only entry point.
   */
  private JsonModule() {}

  @LibraryScope
  public static Gson gson() {
    // Gson consults later registrations before earlier ones, so for each of the eight classes
    // below, its own adapter wins if either factory also matches that class. registerTypeAdapter
    // matches the exact class only, so a subclass of Video, for example, does not reach
    // VideoDeserializer.
    return new GsonBuilder()
      .registerTypeAdapterFactory(OnboardTypeAdapterFactory.create())
      .registerTypeAdapterFactory(new BundleTypeAdapterFactory())
      .registerTypeAdapter(Video.class, new VideoDeserializer())
      .registerTypeAdapter(Audio.class, new AudioDeserializer())
      .registerTypeAdapter(Image.class, new ImageDeserializer())
      .registerTypeAdapter(Media.class, new MediaDeserializer())
      .registerTypeAdapter(MediaType.class, new MediaTypeDeserializer())
      .registerTypeAdapter(FlightStatus.class, new FlightStatusDeserializer())
      .registerTypeAdapter(VideoAudioTrackType.class, new VideoAudioTrackTypeDeserializer())
      .registerTypeAdapter(VideoTextTrackType.class, new VideoTextTrackTypeDeserializer())
      .create();
  }
}
