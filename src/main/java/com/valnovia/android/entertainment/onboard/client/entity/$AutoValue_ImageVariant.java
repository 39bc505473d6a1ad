/*
 * Converts ImageVariant values to and from a JSON object with the keys "url", "width" and
 * "height", using a Gson TypeAdapter nested in an abstract base that passes all three to its
 * superclass. write emits the three keys in a fixed order. read fills an ImageVariant.Builder from
 * whatever recognised keys appear, skipping nulls and unknown keys, then calls build(). The
 * adapter caches one String and one Integer delegate, each fetched lazily from Gson and shared by
 * both directions.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ImageVariant extends $$AutoValue_ImageVariant {

  $AutoValue_ImageVariant(
      String url,
      int width,
      int height) {
    super(url, width, height);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ImageVariant> {

    private final Gson gson;
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Serves both width and height, which are boxed to Integer to pass through it.
     */
    private volatile TypeAdapter<Integer> int__adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ImageVariant object) throws IOException {
      // A null ImageVariant is written as a bare JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      if (object.url() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> url_adapter = this.string_adapter;
        if (url_adapter == null) {
          this.string_adapter = url_adapter = gson.getAdapter(String.class);
        }
        url_adapter.write(jsonWriter, object.url());
      }
      // No null check here because width is an int, so a number is always written, 0 included.
      jsonWriter.name("width");
      TypeAdapter<Integer> width_adapter = this.int__adapter;
      if (width_adapter == null) {
        this.int__adapter = width_adapter = gson.getAdapter(Integer.class);
      }
      width_adapter.write(jsonWriter, object.width());
      jsonWriter.name("height");
      TypeAdapter<Integer> height_adapter = this.int__adapter;
      if (height_adapter == null) {
        this.int__adapter = height_adapter = gson.getAdapter(Integer.class);
      }
      height_adapter.write(jsonWriter, object.height());
      jsonWriter.endObject();
    }

    @Override
    public ImageVariant read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ImageVariant.Builder builder = ImageVariant.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null width or height in the JSON is skipped like any other null, which leaves that
        // builder property unset.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "url": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            builder.url(adapter.read(jsonReader));
            break;
          }
          // The Integer delegate reads the number. With Gson's built-in Integer adapter, a value
          // such as 12.5 makes it throw rather than truncate.
          case "width": {
            TypeAdapter<Integer> adapter = this.int__adapter;
            if (adapter == null) {
              this.int__adapter = adapter = gson.getAdapter(Integer.class);
            }
            builder.width(adapter.read(jsonReader));
            break;
          }
          case "height": {
            TypeAdapter<Integer> adapter = this.int__adapter;
            if (adapter == null) {
              this.int__adapter = adapter = gson.getAdapter(Integer.class);
            }
            builder.height(adapter.read(jsonReader));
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
      return "TypeAdapter(" + "ImageVariant" + ")";
    }
  }
}
