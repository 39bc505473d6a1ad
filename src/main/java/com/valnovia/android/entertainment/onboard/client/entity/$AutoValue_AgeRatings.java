/*
 * Converts AgeRatings to and from a JSON object whose only key is ageRatings, which holds a list
 * of AgeRating. The constructor just forwards the list to the parent class. The nested
 * GsonTypeAdapter does the streaming work: it writes JSON null for a null object and returns null
 * when it reads a JSON null. Reading fills AgeRatings.builder() and calls build() only after the
 * closing brace has been consumed.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * Passes the values on to the parent with a nested Gson adapter that writes and reads its JSON fields.
 */
abstract class $AutoValue_AgeRatings extends $$AutoValue_AgeRatings {

  $AutoValue_AgeRatings(
      List<AgeRating> ageRatings) {
    super(ageRatings);
  }

  static final class GsonTypeAdapter extends TypeAdapter<AgeRatings> {

    private final Gson gson;
    /**
     * Filled on first use by list_agerating_adapter() rather than in the constructor, so creating
     * this adapter makes no getAdapter call.
     */
    private volatile TypeAdapter<List<AgeRating>> list_agerating_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<List<AgeRating>> list_agerating_adapter() {
      // Reads the volatile field once into a local so the null check and the return agree; racing
      // first calls may each fetch from gson, and the later store is kept.
      TypeAdapter<List<AgeRating>> adapter = this.list_agerating_adapter;
      if (adapter == null) {
        this.list_agerating_adapter = adapter = (TypeAdapter<List<AgeRating>>) gson.getAdapter(new TypeToken<List<AgeRating>>() { });
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, AgeRatings object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ageRatings");
      if (object.ageRatings() == null) {
        jsonWriter.nullValue();
      } else {
        list_agerating_adapter().write(jsonWriter, object.ageRatings());
      }
      jsonWriter.endObject();
    }

    @Override
    public AgeRatings read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AgeRatings.Builder builder = AgeRatings.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so the ageRatings setter is not called, exactly as
        // when the key is absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ageRatings": {
            builder.ageRatings(list_agerating_adapter().read(jsonReader));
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
      return "TypeAdapter(" + "AgeRatings" + ")";
    }
  }
}
