/*
 * Converts VideoAudioTrack values (a VideoAudioTrackType plus language and description strings) to
 * and from JSON objects with the keys type, language and description, using the nested Gson
 * TypeAdapter. The outer abstract class only passes the three properties to its superclass. One
 * cached String adapter serves both language and description, and the VideoAudioTrackType adapter
 * is cached separately. Both are fetched from the held Gson the first time they are needed.
 * Reading fills a VideoAudioTrack.Builder and ends with build().
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_VideoAudioTrack extends $$AutoValue_VideoAudioTrack {
  $AutoValue_VideoAudioTrack(VideoAudioTrackType type, String language, String description) {
    super(type, language, description);
  }
  static final class GsonTypeAdapter extends TypeAdapter<VideoAudioTrack> {
    private final Gson gson;
    /**
     * Volatile caches that write and read share. They are filled on first use, and a concurrent
     * first use at worst fetches the same adapter twice.
     */
    private volatile TypeAdapter<VideoAudioTrackType> videoAudioTrackTypeAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final VideoAudioTrack object) throws IOException {
      // A null track is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        // The local has the same name as the field, so the field must be reached through
        // this.videoAudioTrackTypeAdapter; dropping the qualifier would only assign the local and
        // never fill the cache.
        TypeAdapter<VideoAudioTrackType> videoAudioTrackTypeAdapter = this.videoAudioTrackTypeAdapter;
        if (videoAudioTrackTypeAdapter == null) {
          this.videoAudioTrackTypeAdapter = videoAudioTrackTypeAdapter = gson.getAdapter(VideoAudioTrackType.class);
        }
        videoAudioTrackTypeAdapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("language");
      if (object.language() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.language());
      }
      jsonWriter.name("description");
      if (object.description() == null) {
        jsonWriter.nullValue();
      } else {
        // Reuses the String adapter cached while writing language if language was non-null;
        // otherwise it is fetched here for the first time.
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.description());
      }
      jsonWriter.endObject();
    }

    @Override
    public VideoAudioTrack read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      VideoAudioTrack.Builder builder = VideoAudioTrack.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves that property unset in the builder, the same as an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Example: for {type: .., language: "en", extra: {..}}, the builder gets type and
        // language, extra is skipped, and description stays unset.
        switch (_name) {
          case "type": {
            TypeAdapter<VideoAudioTrackType> videoAudioTrackTypeAdapter = this.videoAudioTrackTypeAdapter;
            if (videoAudioTrackTypeAdapter == null) {
              this.videoAudioTrackTypeAdapter = videoAudioTrackTypeAdapter = gson.getAdapter(VideoAudioTrackType.class);
            }
            builder.type(videoAudioTrackTypeAdapter.read(jsonReader));
            break;
          }
          case "language": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            builder.language(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "description": {
            // Uses the same String adapter as language; the two keys differ only in which builder
            // setter receives the value.
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            builder.description(stringTypeAdapter.read(jsonReader));
            break;
          }
          default: {
            // Skips the whole value of an unrecognised key, including nested structures.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The builder decides how it handles properties that never appeared.
      return builder.build();
    }

    @Override
    public String toString() {
      // Returns a fixed label naming the handled type, here TypeAdapter(VideoAudioTrack).
      return "TypeAdapter(" + "VideoAudioTrack" + ")";
    }
  }
}
