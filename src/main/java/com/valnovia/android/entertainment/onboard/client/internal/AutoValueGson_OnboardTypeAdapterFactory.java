/*
 * Gson type adapter factory that routes a requested type to the static typeAdapter(gson) method of
 * the matching value class. Each check tests whether the requested raw type is the listed class or
 * one of its subtypes, and the first match returns that adapter. Items is the one generic case and
 * also receives the requested type arguments. Value types from the entity, event and internal
 * packages are all served here. Under Gson's factory contract, returning null means this factory
 * does not handle the type, and Gson then asks its other factories.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.valnovia.android.entertainment.event.Message;
import com.valnovia.android.entertainment.onboard.client.entity.Ad;
import com.valnovia.android.entertainment.onboard.client.entity.AdCategory;
import com.valnovia.android.entertainment.onboard.client.entity.AgeRating;
import com.valnovia.android.entertainment.onboard.client.entity.AgeRatings;
import com.valnovia.android.entertainment.onboard.client.entity.AudioGroup;
import com.valnovia.android.entertainment.onboard.client.entity.AudioItem;
import com.valnovia.android.entertainment.onboard.client.entity.Category;
import com.valnovia.android.entertainment.onboard.client.entity.CustomStat;
import com.valnovia.android.entertainment.onboard.client.entity.DisplayDimensions;
import com.valnovia.android.entertainment.onboard.client.entity.Drm;
import com.valnovia.android.entertainment.onboard.client.entity.FlightInfo;
import com.valnovia.android.entertainment.onboard.client.entity.FlightProgress;
import com.valnovia.android.entertainment.onboard.client.entity.Genre;
import com.valnovia.android.entertainment.onboard.client.entity.HtmlBundle;
import com.valnovia.android.entertainment.onboard.client.entity.ImageVariant;
import com.valnovia.android.entertainment.onboard.client.entity.Info;
import com.valnovia.android.entertainment.onboard.client.entity.Items;
import com.valnovia.android.entertainment.onboard.client.entity.Language;
import com.valnovia.android.entertainment.onboard.client.entity.Languages;
import com.valnovia.android.entertainment.onboard.client.entity.MovingMap;
import com.valnovia.android.entertainment.onboard.client.entity.Playback;
import com.valnovia.android.entertainment.onboard.client.entity.PlayerConfig;
import com.valnovia.android.entertainment.onboard.client.entity.Point;
import com.valnovia.android.entertainment.onboard.client.entity.PreRoll;
import com.valnovia.android.entertainment.onboard.client.entity.Price;
import com.valnovia.android.entertainment.onboard.client.entity.SearchResult;
import com.valnovia.android.entertainment.onboard.client.entity.Stat;
import com.valnovia.android.entertainment.onboard.client.entity.VideoAudioTrack;
import com.valnovia.android.entertainment.onboard.client.entity.VideoGroup;
import com.valnovia.android.entertainment.onboard.client.entity.VideoItem;
import com.valnovia.android.entertainment.onboard.client.entity.VideoTextTrack;
import com.valnovia.android.entertainment.onboard.client.entity.VideoUrl;

import java.lang.reflect.ParameterizedType;

final class AutoValueGson_OnboardTypeAdapterFactory extends OnboardTypeAdapterFactory {
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Generic arguments are erased here: a request for Items<VideoItem> has the raw type Items,
    // which is why the Items case reads the full type separately.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom also matches subclasses, so a request for a concrete subclass of Ad gets
    // Ad's adapter as well.
    if (com.valnovia.android.entertainment.onboard.client.entity.Ad.class.isAssignableFrom(rawType)) {
      // The unchecked cast depends on the check above, which ties rawType to the class whose
      // adapter is returned.
      return (TypeAdapter<T>) Ad.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.AdCategory.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AdCategory.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.AgeRating.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AgeRating.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.AgeRatings.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AgeRatings.typeAdapter(gson);
    }
    // The abstract Audio type that AudioDeserializer produces is a supertype of AudioGroup, so a
    // request for Audio does not match this check or the AudioItem check.
    if (com.valnovia.android.entertainment.onboard.client.entity.AudioGroup.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AudioGroup.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.AudioItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AudioItem.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.Category.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Category.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.CustomStat.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomStat.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.DisplayDimensions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DisplayDimensions.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.Drm.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Drm.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.FlightInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FlightInfo.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.FlightProgress.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FlightProgress.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.Genre.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Genre.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.HtmlBundle.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HtmlBundle.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.ImageVariant.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ImageVariant.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.Info.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Info.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.Items.class.isAssignableFrom(rawType)) {
      // Items needs its type arguments to build an adapter, so it must be requested through a
      // parameterized type such as a TypeToken for Items<VideoItem>; a plain Items.class request
      // is not a ParameterizedType, and the cast throws ClassCastException.
      return (TypeAdapter<T>) Items.typeAdapter(gson, ((ParameterizedType) type.getType()).getActualTypeArguments());
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.Language.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Language.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.Languages.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Languages.typeAdapter(gson);
    }
    // Message comes from the event package, not from entity, but is served by this same factory.
    if (com.valnovia.android.entertainment.event.Message.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Message.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.MovingMap.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MovingMap.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.Playback.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Playback.typeAdapter(gson);
    }
    // PlaybackError, PlaybackState and PlayerEvent live in the internal package next to this
    // factory; they have Gson adapters here and also implement Parcelable in their own classes.
    if (com.valnovia.android.entertainment.onboard.client.internal.PlaybackError.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PlaybackError.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.internal.PlaybackState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PlaybackState.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.PlayerConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PlayerConfig.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.internal.PlayerEvent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PlayerEvent.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.Point.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Point.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.PreRoll.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PreRoll.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.Price.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Price.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.SearchResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SearchResult.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.Stat.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Stat.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.VideoAudioTrack.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VideoAudioTrack.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.VideoGroup.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VideoGroup.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.VideoItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VideoItem.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.VideoTextTrack.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VideoTextTrack.typeAdapter(gson);
    }
    if (com.valnovia.android.entertainment.onboard.client.entity.VideoUrl.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VideoUrl.typeAdapter(gson);
    }
    // WidevineRequestBody is the last type checked; a request for it or any of its subclasses gets
    // its adapter from here.
    if (com.valnovia.android.entertainment.onboard.client.internal.WidevineRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WidevineRequestBody.typeAdapter(gson);
    }
    // Reached for any type not listed above, including primitives, String and collections, which
    // Gson then handles with its built-in adapters.
    return null;
  }
}
