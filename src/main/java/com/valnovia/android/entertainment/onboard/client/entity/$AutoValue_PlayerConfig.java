/*
 * Converts PlayerConfig, which holds a single Drm value, to and from a JSON object with the one
 * key "drm". Writing and reading the Drm itself is delegated to the adapter the supplied Gson
 * returns for Drm, which is fetched on first use and cached in a volatile field. read builds the
 * result through PlayerConfig.builder(), so a missing or null "drm" leaves that builder field
 * unset.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_PlayerConfig extends $$AutoValue_PlayerConfig {

    $AutoValue_PlayerConfig(
      final Drm drm) {
        super(drm);
    }

    static final class GsonTypeAdapter extends TypeAdapter<PlayerConfig> {

        private final Gson gson;
        /**
         * Null until a Drm is first written or read; volatile so that a stored adapter is visible
         * across threads.
         */
        private volatile TypeAdapter<Drm> drm_adapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "PlayerConfig" + ")";
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PlayerConfig object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("drm");
            // A null drm still produces the "drm" key with a null value, unless the writer drops
            // null entries.
            if (object.drm() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Drm> drm_adapter = this.drm_adapter;
                if (drm_adapter == null) {
                    drm_adapter = this.drm_adapter = gson.getAdapter(Drm.class);
                }
                drm_adapter.write(jsonWriter, object.drm());
            }
            jsonWriter.endObject();
        }

        @Override
        public PlayerConfig read(JsonReader jsonReader)
            throws IOException {
            // A top-level JSON null is consumed and returned as a null PlayerConfig.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final PlayerConfig.Builder builder = PlayerConfig.builder();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Only "drm" is recognized, so in {"drm":{...},"extra":[1,2]} the "extra" key is
                // skipped together with its array.
                switch (nextName) {
                    case "drm": {
                        TypeAdapter<Drm> drm_adapter = this.drm_adapter;
                        if (drm_adapter == null) {
                            drm_adapter = this.drm_adapter = gson.getAdapter(Drm.class);
                        }
                        builder.drm((Drm) drm_adapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // build() is called after endObject, once every key of the object has been consumed.
            return builder.build();
        }
    }
}
