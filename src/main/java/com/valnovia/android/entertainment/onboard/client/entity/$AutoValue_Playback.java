/*
 * Converts Playback values to and from a JSON object with a "src" string and a "drmToken" string,
 * using a Gson TypeAdapter. The value of source() is stored under the shorter key "src", so the
 * key in write and the case label in read must stay equal or a round trip drops it. One String
 * adapter is fetched on first use and then serves both fields in both directions, and read
 * assembles the result through Playback.builder().
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_Playback extends $$AutoValue_Playback {

    $AutoValue_Playback(
      final String source, 
      final String drmToken) {
        super(source, drmToken);
    }

    static final class GsonTypeAdapter extends TypeAdapter<Playback> {

        private final Gson gson;
        /**
         * Shared String adapter: null until first needed, and volatile so that other threads see
         * it once it is stored.
         */
        private volatile TypeAdapter<String> string_adapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Playback" + ")";
        }

        @Override
        public void write(final JsonWriter jsonWriter, final Playback object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The key is "src" even though the value comes from source().
            jsonWriter.name("src");
            if (object.source() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.source());
            }
            jsonWriter.name("drmToken");
            if (object.drmToken() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.drmToken());
            }
            jsonWriter.endObject();
        }

        @Override
        public Playback read(JsonReader jsonReader)
            throws IOException {
            // A top-level JSON null is consumed and returned as a null Playback.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final Playback.Builder builder = Playback.builder();
            // Example: {"src":"a","drmToken":null,"x":1} sets source to "a", consumes the null
            // without touching drmToken, and skips "x" along with its value.
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    // Must match the "src" key used in write; an input key named "source" falls
                    // through to the default branch and is skipped.
                    case "src": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.string_adapter = gson.getAdapter(String.class);
                        }
                        builder.source((String) string_adapter.read(jsonReader));
                        continue;
                    }
                    case "drmToken": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.string_adapter = gson.getAdapter(String.class);
                        }
                        builder.drmToken((String) string_adapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The builder holds only the keys that carried non-null values; build() is called
            // after endObject.
            return builder.build();
        }
    }
}
