/*
 * Converts Language values to and from JSON objects with the keys "code" and "name", through a
 * Gson TypeAdapter nested in a subclass of $$AutoValue_Language. write emits both keys in a fixed
 * order, and read fills a Language.Builder and finishes with build(). One String adapter is looked
 * up from the supplied Gson the first time either field needs it, and it is then shared by both
 * fields and both directions.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

/**
 * Its constructor only forwards both values to the superclass; the class exists to hold the nested
 * adapter.
 */
abstract class $AutoValue_Language extends $$AutoValue_Language {

    $AutoValue_Language(
      final String code, 
      final String name) {
        super(code, name);
    }

    static final class GsonTypeAdapter extends TypeAdapter<Language> {

        private final Gson gson;
        /**
         * Volatile so that an adapter stored by one thread is seen by the others; if two threads
         * race, each just repeats the gson.getAdapter call and stores an adapter for the same
         * type.
         */
        private volatile TypeAdapter<String> string_adapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Language" + ")";
        }

        @Override
        public void write(final JsonWriter jsonWriter, final Language object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("code");
            // A null field goes to nullValue(), which Gson's JsonWriter either prints as null or
            // drops together with the pending key, depending on its serializeNulls setting.
            if (object.code() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.code());
            }
            jsonWriter.name("name");
            if (object.name() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.name());
            }
            jsonWriter.endObject();
        }

        @Override
        public Language read(JsonReader jsonReader)
            throws IOException {
            // A top-level JSON null is consumed and returned as a null Language rather than as an
            // empty built object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final Language.Builder builder = Language.builder();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // A JSON null is consumed and the builder is left untouched, so {"code":null}
                // reads the same as an object with no "code" key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    case "code": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.string_adapter = gson.getAdapter(String.class);
                        }
                        builder.code((String) string_adapter.read(jsonReader));
                        continue;
                    }
                    case "name": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.string_adapter = gson.getAdapter(String.class);
                        }
                        builder.name((String) string_adapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        // Any other key has its whole value skipped, nested objects and arrays
                        // included, so extra fields in the input do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return builder.build();
        }
    }
}
