/*
 * Passes a code and a label to the parent constructor and adds a Gson TypeAdapter that writes and
 * reads AgeRating as a JSON object with "code" and "label" keys. Both keys use one String adapter,
 * fetched once from the shared Gson instance and cached. Reading accepts the keys in any order,
 * skips unknown ones and builds the value through AgeRating's builder.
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
abstract class $AutoValue_AgeRating extends $$AutoValue_AgeRating {

  $AutoValue_AgeRating(
      String code,
      String label) {
    super(code, label);
  }

  static final class GsonTypeAdapter extends TypeAdapter<AgeRating> {

    private final Gson gson;
    private volatile TypeAdapter<String> string_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Filled on first use; later calls return the cached adapter without asking Gson again.
     */
    private TypeAdapter<String> string_adapter() {
      TypeAdapter<String> adapter = this.string_adapter;
      if (adapter == null) {
        this.string_adapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, AgeRating object) throws IOException {
      // A null object writes JSON null, the mirror of the null check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      if (object.code() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.code());
      }
      jsonWriter.name("label");
      if (object.label() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.label());
      }
      jsonWriter.endObject();
    }

    @Override
    public AgeRating read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AgeRating.Builder builder = AgeRating.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // For {"code":"12","label":null} only code is set on the builder; label is left unset for
        // the builder to deal with.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "code": {
            builder.code(string_adapter().read(jsonReader));
            break;
          }
          case "label": {
            builder.label(string_adapter().read(jsonReader));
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
      return "TypeAdapter(" + "AgeRating" + ")";
    }
  }
}
