/*
 * Gson adapter that converts PlaybackState to and from a JSON object with keys duration, position
 * and playingTime, handling all three with one cached Long adapter taken from the supplied Gson.
 * Reading goes through PlaybackState.builder, so any property that is absent or null in the JSON
 * makes build throw.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PlaybackState extends $$AutoValue_PlaybackState {
  $AutoValue_PlaybackState(
      long duration,
      long position,
      long playingTime) {
    super(duration, position, playingTime);
  }

  static final class GsonTypeAdapter extends TypeAdapter<PlaybackState> {
    private final Gson gson;
    /**
     * A single volatile cache shared by all three fields, filled on first use by whichever read or
     * write reaches it first.
     */
    private volatile TypeAdapter long__adapter;
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override public void write(JsonWriter jsonWriter, PlaybackState object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("duration");
      TypeAdapter long__adapter;
      if ((long__adapter = this.long__adapter) == null) {
        long__adapter = this.long__adapter = gson.getAdapter(Long.class);
      }
      long__adapter.write(jsonWriter, object.duration());
      jsonWriter.name("position");
      // Each field checks the cache again, which after the first assignment just returns the
      // stored adapter.
      if ((long__adapter = this.long__adapter) == null) {
        long__adapter = this.long__adapter = gson.getAdapter(Long.class);
      }
      long__adapter.write(jsonWriter, object.position());
      jsonWriter.name("playingTime");
      if ((long__adapter = this.long__adapter) == null) {
        long__adapter = this.long__adapter = gson.getAdapter(Long.class);
      }
      long__adapter.write(jsonWriter, object.playingTime());
      jsonWriter.endObject();
    }
    @Override public PlaybackState read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      PlaybackState.Builder builder = PlaybackState.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves the property unset, so
        // {"duration":5,"position":null,"playingTime":1} fails in build with "Missing required
        // properties: position".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "duration":
            // This local is declared inside the duration case but stays in scope for the later
            // cases, which assign it before use; removing or moving this case breaks their
            // compilation.
            TypeAdapter long__adapter;
            if ((long__adapter = this.long__adapter) == null) {
              long__adapter = this.long__adapter = gson.getAdapter(Long.class);
            }
            builder.duration((Long) long__adapter.read(jsonReader));
            continue;
          case "position":
            if ((long__adapter = this.long__adapter) == null) {
              long__adapter = this.long__adapter = gson.getAdapter(Long.class);
            }
            builder.position((Long) long__adapter.read(jsonReader));
            continue;
          case "playingTime":
            if ((long__adapter = this.long__adapter) == null) {
              long__adapter = this.long__adapter = gson.getAdapter(Long.class);
            }
            builder.playingTime((Long) long__adapter.read(jsonReader));
            continue;
          default:
            // Unknown keys are skipped together with their whole value, so extra fields in the
            // JSON do not make parsing fail.
            jsonReader.skipValue();
            continue;
        }
      }
      jsonReader.endObject();
      return builder.build();
    }
    @Override public String toString() {
      // Names only the handled type; field values are not included.
      return new StringBuilder()
          .append("TypeAdapter(").append("PlaybackState").append(")")
          .toString();
    }
  }
}
