/*
 * Reads and writes DisplayDimensions as a JSON object with the integer keys displayWidth and
 * displayHeight. The nested GsonTypeAdapter routes both values through one Integer adapter that it
 * fetches lazily. On read it fills DisplayDimensions.builder() and then calls build().
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Passes the values on to the parent with a nested Gson adapter that writes and reads its JSON fields.
 */
abstract class $AutoValue_DisplayDimensions extends $$AutoValue_DisplayDimensions {

  $AutoValue_DisplayDimensions(
      int displayWidth,
      int displayHeight) {
    super(displayWidth, displayHeight);
  }

  static final class GsonTypeAdapter extends TypeAdapter<DisplayDimensions> {

    private final Gson gson;
    private volatile TypeAdapter<Integer> integer_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    private TypeAdapter<Integer> integer_adapter() {
      TypeAdapter<Integer> adapter = this.integer_adapter;
      if (adapter == null) {
        this.integer_adapter = adapter = gson.getAdapter(Integer.class);
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, DisplayDimensions object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("displayWidth");
      // No null check is needed because the accessors return int, which is boxed for the Integer
      // adapter; both keys are therefore always written with a number, for example
      // {"displayWidth":1920,"displayHeight":1080}.
      integer_adapter().write(jsonWriter, object.displayWidth());
      jsonWriter.name("displayHeight");
      integer_adapter().write(jsonWriter, object.displayHeight());
      jsonWriter.endObject();
    }

    @Override
    public DisplayDimensions read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DisplayDimensions.Builder builder = DisplayDimensions.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null width or height is consumed before the Integer adapter sees it, so the builder is
        // never handed null and the property's setter is simply not called.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "displayWidth": {
            // The Integer from gson's adapter goes to the builder setter; a non-numeric token such
            // as a string or boolean makes this read throw instead.
            builder.displayWidth(integer_adapter().read(jsonReader));
            break;
          }
          case "displayHeight": {
            builder.displayHeight(integer_adapter().read(jsonReader));
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "DisplayDimensions" + ")";
    }
  }
}
