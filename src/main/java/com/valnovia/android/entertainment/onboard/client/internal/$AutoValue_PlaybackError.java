/*
 * Gson adapter that converts PlaybackError to and from a JSON object with keys code and message.
 * Results are built through PlaybackError.builder, so the builder's required-property checks apply
 * to parsed input. Element adapters for Integer and String are looked up from the supplied Gson
 * lazily and then cached.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PlaybackError extends $$AutoValue_PlaybackError {
  $AutoValue_PlaybackError(
      int code,
      String message) {
    super(code, message);
  }

  static final class GsonTypeAdapter extends TypeAdapter<PlaybackError> {
    private final Gson gson;
    /**
     * Volatile caches filled on first use; if two threads race, each may look up an adapter and
     * the later store wins, costing only an extra lookup.
     */
    private volatile TypeAdapter int__adapter;
    private volatile TypeAdapter string_adapter;
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override public void write(JsonWriter jsonWriter, PlaybackError object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // These literal keys must stay in step with the @SerializedName values on the accessors,
      // because this adapter writes fixed strings instead of reading those annotations.
      jsonWriter.name("code");
      TypeAdapter int__adapter;
      // The field is read once into the local, so the volatile is not read again between the check
      // and the call.
      if ((int__adapter = this.int__adapter) == null) {
        int__adapter = this.int__adapter = gson.getAdapter(Integer.class);
      }
      int__adapter.write(jsonWriter, object.code());
      jsonWriter.name("message");
      if (object.message() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter;
        if ((string_adapter = this.string_adapter) == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.message());
      }
      jsonWriter.endObject();
    }
    @Override public PlaybackError read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      PlaybackError.Builder builder = PlaybackError.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, leaving that property unset;
        // {"code":null,"message":"x"} therefore ends with build throwing "Missing required
        // properties: code".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "code":
            TypeAdapter int__adapter;
            if ((int__adapter = this.int__adapter) == null) {
              int__adapter = this.int__adapter = gson.getAdapter(Integer.class);
            }
            builder.code((Integer) int__adapter.read(jsonReader));
            continue;
          case "message":
            TypeAdapter string_adapter;
            if ((string_adapter = this.string_adapter) == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.message((String) string_adapter.read(jsonReader));
            continue;
          default:
            // Unknown keys are skipped whole, nested values included; a repeated known key
            // overwrites the earlier value in the builder.
            jsonReader.skipValue();
            continue;
        }
      }
      jsonReader.endObject();
      return builder.build();
    }
    @Override public String toString() {
      return new StringBuilder()
          .append("TypeAdapter(").append("PlaybackError").append(")")
          .toString();
    }
  }
}
