/*
 * Converts Genre values to and from a JSON object with the keys "uid" and "name", using a Gson
 * TypeAdapter nested in an abstract base whose constructor passes both strings to its superclass.
 * write emits both keys in a fixed order and writes an explicit null for a missing value. read
 * accepts the recognised keys in any order, feeds them into a Genre.Builder and then calls
 * build(). Both directions share one String adapter that is fetched lazily from the Gson instance
 * and kept in a volatile field.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Genre extends $$AutoValue_Genre {

  $AutoValue_Genre(
      String uid,
      String name) {
    super(uid, name);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Genre> {

    private final Gson gson;
    /**
     * Filled on first use by either write or read. It is volatile so a value set by one thread is
     * seen by others; a race can at worst fetch the same adapter twice.
     */
    private volatile TypeAdapter<String> string_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Genre object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // A null uid is still written as "uid": null, so the output object always carries both keys.
      if (object.uid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> uid_adapter = this.string_adapter;
        if (uid_adapter == null) {
          this.string_adapter = uid_adapter = gson.getAdapter(String.class);
        }
        uid_adapter.write(jsonWriter, object.uid());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> name_adapter = this.string_adapter;
        if (name_adapter == null) {
          this.string_adapter = name_adapter = gson.getAdapter(String.class);
        }
        name_adapter.write(jsonWriter, object.name());
      }
      jsonWriter.endObject();
    }

    @Override
    public Genre read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Genre.Builder builder = Genre.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and its key skipped, which leaves that builder property unset
        // rather than set to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "uid": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter =adapter = gson.getAdapter(String.class);
            }
            builder.uid(adapter.read(jsonReader));
            break;
          }
          case "name": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            builder.name(adapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped whole, nested objects or arrays included, so input with extra
          // fields still parses.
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
      return "TypeAdapter(" + "Genre" + ")";
    }
  }
}
