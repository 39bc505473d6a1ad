/*
 * Maps the text track type strings SUBTITLES and CLOSED_CAPTIONS to their VideoTextTrackType
 * constants for Gson, and gives UNKNOWN for empty or unrecognised text.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valnovia.android.entertainment.onboard.client.entity.VideoTextTrackType;

import java.lang.reflect.Type;

public class VideoTextTrackTypeDeserializer implements JsonDeserializer<VideoTextTrackType> {

  @Override
  public VideoTextTrackType deserialize(JsonElement json, Type type,
      JsonDeserializationContext context) throws JsonParseException {
    // Objects and arrays throw JsonParseException instead of falling back to UNKNOWN.
    if (!json.isJsonPrimitive()) {
      throw new JsonParseException("Expected JSONPrimitive");
    }
    // A numeric primitive is read as its text, so 1 becomes "1" and ends as UNKNOWN.
    String videoTextTrackType = json.getAsString();
    if (TextUtils.isEmpty(videoTextTrackType)) {
      return VideoTextTrackType.UNKNOWN;
    }
    // Matching is exact, so "subtitles" in lower case also returns UNKNOWN.
    switch (videoTextTrackType) {
      case "SUBTITLES":
        return VideoTextTrackType.SUBTITLES;
      case "CLOSED_CAPTIONS":
        return VideoTextTrackType.CLOSED_CAPTIONS;
      default:
        return VideoTextTrackType.UNKNOWN;
    }
  }
}
