/*
 * Maps the camel-case type strings in content JSON, such as videoGroup or htmlBundle, to MediaType
 * constants for Gson.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valnovia.android.entertainment.onboard.client.entity.MediaType;

import java.lang.reflect.Type;

public class MediaTypeDeserializer implements JsonDeserializer<MediaType> {

  @Override
  public MediaType deserialize(JsonElement json, Type type, JsonDeserializationContext context)
      throws JsonParseException {
    // Only primitives are accepted; an object or array raises JsonParseException instead of
    // yielding UNKNOWN.
    if (!json.isJsonPrimitive()) {
      throw new JsonParseException("Expected JSONPrimitive");
    }
    String mediaType = json.getAsString();
    if (TextUtils.isEmpty(mediaType)) {
      return MediaType.UNKNOWN;
    }
    // Comparison is exact and case-sensitive: "VideoGroup" and "video_group" both fall to UNKNOWN,
    // so code that switches on the result needs an UNKNOWN branch.
    switch (mediaType) {
      case "videoGroup":
        return MediaType.VIDEO_GROUP;
      case "videoItem":
        return MediaType.VIDEO_ITEM;
      case "audioGroup":
        return MediaType.AUDIO_GROUP;
      case "audioItem":
        return MediaType.AUDIO_ITEM;
      case "ad":
        return MediaType.AD;
      case "htmlBundle":
        return MediaType.HTML_BUNDLE;
      default:
        return MediaType.UNKNOWN;
    }
  }
}
