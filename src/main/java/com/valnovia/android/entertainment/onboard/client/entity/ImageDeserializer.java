/*
 * Builds an Image from a JSON object whose keys name variants. The "original" key sets the
 * original variant, and every other key goes into the extra-variants Bundle under that same key.
 * If there is no "original" key, the builder's placeholder stays.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Map;

public class ImageDeserializer implements JsonDeserializer<Image> {

  @Override
  public Image deserialize(JsonElement json, Type type,
      JsonDeserializationContext context) {
    // The element must be a JSON object; any other JSON value fails this cast.
    JsonObject jsonObj = (JsonObject) json;
    Image.Builder imageBuilder = Image.builder();
    Bundle extraBundle = new Bundle();
    for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
      String variant = entry.getKey();
      ImageVariant imageVariant = context.deserialize(entry.getValue(), ImageVariant.class);
      // A null result, such as from a JSON null, becomes ImageVariant.PLACEHOLDER.
      if (imageVariant == null) {
        imageVariant = ImageVariant.PLACEHOLDER;
      }

      switch (variant) {
      case Image.ORIGINAL_VARIANT:
        imageBuilder.original(imageVariant);
        break;
      default:
        extraBundle.putParcelable(variant, imageVariant);
      }
    }

    imageBuilder.extraVariants(extraBundle);
    return imageBuilder.build();
  }
}
