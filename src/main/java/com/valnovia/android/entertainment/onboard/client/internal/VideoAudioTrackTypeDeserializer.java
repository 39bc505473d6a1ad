/*
 * Maps the audio track type strings DUBBING and DESCRIPTIVE_AUDIO to their VideoAudioTrackType
 * constants for Gson, and gives UNKNOWN for empty or unrecognised text.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valnovia.android.entertainment.onboard.client.entity.VideoAudioTrackType;

import java.lang.reflect.Type;

public class VideoAudioTrackTypeDeserializer implements JsonDeserializer<VideoAudioTrackType> {

  @Override
  public VideoAudioTrackType deserialize(JsonElement json, Type type, JsonDeserializationContext context)
      throws JsonParseException {
    // Objects and arrays throw JsonParseException instead of falling back to UNKNOWN.
    if (!json.isJsonPrimitive()) {
      throw new JsonParseException("Expected JSONPrimitive");
    }
    // A numeric primitive is read as its text, so 2 becomes "2" and ends as UNKNOWN.
    String videoAudioTrackType = json.getAsString();
    if (TextUtils.isEmpty(videoAudioTrackType)) {
      return VideoAudioTrackType.UNKNOWN;
    }
    // Matching is exact, so lower-case "dubbing" also returns UNKNOWN.
    switch (videoAudioTrackType) {
      case "DUBBING":
        return VideoAudioTrackType.DUBBING;
      case "DESCRIPTIVE_AUDIO":
        return VideoAudioTrackType.DESCRIPTIVE_AUDIO;
      default:
        return VideoAudioTrackType.UNKNOWN;
    }
  }
}
