/*
 * Chooses between VideoGroup and VideoItem for a Video JSON object. It reads the object's "type"
 * field as a MediaType, then runs the whole object through the Gson context again as the chosen
 * class.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valnovia.android.entertainment.onboard.client.entity.MediaType;
import com.valnovia.android.entertainment.onboard.client.entity.Video;
import com.valnovia.android.entertainment.onboard.client.entity.VideoGroup;
import com.valnovia.android.entertainment.onboard.client.entity.VideoItem;

import java.lang.reflect.Type;

public class VideoDeserializer implements JsonDeserializer<Video> {

  @Override
  public Video deserialize(JsonElement json, Type type, JsonDeserializationContext context)
      throws JsonParseException {
    if (!json.isJsonObject()) {
      throw new JsonParseException("Expected JSON object");
    }
    // The enum comes from the context's MediaType adapter; the rest of the object is left for the
    // chosen class's own adapter.
    MediaType mediaType = context.deserialize(json.getAsJsonObject().get("type"), MediaType.class);
    switch (mediaType) {
      case VIDEO_GROUP:
        return context.deserialize(json, VideoGroup.class);
      // Every type other than VIDEO_GROUP, including UNKNOWN, is read as a VideoItem.
      default:
        return context.deserialize(json, VideoItem.class);
    }
  }
}
