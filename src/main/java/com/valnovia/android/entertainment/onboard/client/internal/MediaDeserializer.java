/*
 * Picks the concrete Media subtype for a JSON object in two steps. It first reads the object's
 * "type" field as a MediaType, then hands the whole object back to the Gson context as the
 * matching subclass. The context therefore needs an adapter for MediaType and for each target
 * class.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valnovia.android.entertainment.onboard.client.entity.Ad;
import com.valnovia.android.entertainment.onboard.client.entity.AudioGroup;
import com.valnovia.android.entertainment.onboard.client.entity.AudioItem;
import com.valnovia.android.entertainment.onboard.client.entity.Media;
import com.valnovia.android.entertainment.onboard.client.entity.MediaType;
import com.valnovia.android.entertainment.onboard.client.entity.VideoGroup;
import com.valnovia.android.entertainment.onboard.client.entity.VideoItem;

import java.lang.reflect.Type;

public class MediaDeserializer implements JsonDeserializer<Media> {

  @Override
  public Media deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
    if (!json.isJsonObject()) {
      throw new JsonParseException("Expected JSON object");
    }
    JsonObject jsonObject = json.getAsJsonObject();
    // The context turns the text into an enum with whatever deserializer it holds for MediaType,
    // so the mapping from strings lives there and not here.
    MediaType mediaType = context.deserialize(jsonObject.get("type"), MediaType.class);
    switch (mediaType) {
      case VIDEO_GROUP:
        return context.deserialize(jsonObject, VideoGroup.class);
      case VIDEO_ITEM:
        return context.deserialize(jsonObject, VideoItem.class);
      case AUDIO_GROUP:
        return context.deserialize(jsonObject, AudioGroup.class);
      case AUDIO_ITEM:
        return context.deserialize(jsonObject, AudioItem.class);
      case AD:
        return context.deserialize(jsonObject, Ad.class);
      // Any other value, such as HTML_BUNDLE or UNKNOWN, is read as a VideoItem.
      default:
        return context.deserialize(jsonObject, VideoItem.class);
    }
  }
}
