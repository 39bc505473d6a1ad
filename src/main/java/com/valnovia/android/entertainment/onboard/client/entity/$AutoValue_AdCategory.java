/*
 * Passes a media type and a category id to the parent constructor and adds a Gson TypeAdapter that
 * writes and reads AdCategory as a two-key JSON object. The JSON keys differ from the accessor
 * names: "mediaType" holds type() and "categoryId" holds categoryUid(), in both directions.
 * Sub-adapters for MediaType and String come lazily from the shared Gson instance and are cached
 * in volatile fields.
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
abstract class $AutoValue_AdCategory extends $$AutoValue_AdCategory {

  $AutoValue_AdCategory(
      MediaType type,
      String categoryUid) {
    super(type, categoryUid);
  }

  static final class GsonTypeAdapter extends TypeAdapter<AdCategory> {

    private final Gson gson;
    private volatile TypeAdapter<MediaType> mediatype_adapter;
    private volatile TypeAdapter<String> string_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    private TypeAdapter<MediaType> mediatype_adapter() {
      TypeAdapter<MediaType> adapter = this.mediatype_adapter;
      if (adapter == null) {
        this.mediatype_adapter = adapter = gson.getAdapter(MediaType.class);
      }
      return adapter;
    }

    private TypeAdapter<String> string_adapter() {
      TypeAdapter<String> adapter = this.string_adapter;
      if (adapter == null) {
        this.string_adapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, AdCategory object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Written as "mediaType", not "type", and read under the same key below, so the key here and
      // the case in read must stay identical for values to round-trip.
      jsonWriter.name("mediaType");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        mediatype_adapter().write(jsonWriter, object.type());
      }
      jsonWriter.name("categoryId");
      if (object.categoryUid() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.categoryUid());
      }
      jsonWriter.endObject();
    }

    @Override
    public AdCategory read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AdCategory.Builder builder = AdCategory.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, leaving that builder property unset.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively; for example {"type": ...} falls to the
        // default branch and is skipped, so the builder's type stays unset.
        switch (_name) {
          case "mediaType": {
            builder.type(mediatype_adapter().read(jsonReader));
            break;
          }
          case "categoryId": {
            builder.categoryUid(string_adapter().read(jsonReader));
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
      return "TypeAdapter(" + "AdCategory" + ")";
    }
  }
}
