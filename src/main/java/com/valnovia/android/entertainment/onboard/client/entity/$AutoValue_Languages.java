/*
 * Maps Languages to a JSON object whose "default" key carries defaultLanguage and whose
 * "languages" key carries the list of Language entries, through a Gson TypeAdapter. The list is
 * handed to the adapter the supplied Gson returns for List<Language>, and that adapter turns each
 * element into JSON with Gson's adapter for Language. Both delegate adapters are fetched on first
 * use and kept in volatile fields, and read assembles the result through Languages.builder().
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Languages extends $$AutoValue_Languages {

    $AutoValue_Languages(
      final String defaultLanguage, 
      final List<Language> languages) {
        super(defaultLanguage, languages);
    }

    static final class GsonTypeAdapter extends TypeAdapter<Languages> {

        private final Gson gson;
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Cached adapter for the parameterized List<Language> type; it is requested through a
         * TypeToken because List.class alone would lose the element type.
         */
        private volatile TypeAdapter<List<Language>> list__language_adapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Languages" + ")";
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(final JsonWriter jsonWriter, final Languages object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The JSON key is "default", not the accessor name defaultLanguage, and the case label
            // in read must use the same key or the value is lost on a round trip.
            jsonWriter.name("default");
            if (object.defaultLanguage() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.defaultLanguage());
            }
            jsonWriter.name("languages");
            if (object.languages() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Language>> list__language_adapter = this.list__language_adapter;
                if (list__language_adapter == null) {
                    // getAdapter with a TypeToken built by getParameterized returns a
                    // wildcard-typed adapter, hence the unchecked cast that the method's
                    // @SuppressWarnings covers.
                    list__language_adapter = this.list__language_adapter = (TypeAdapter<List<Language>>) gson.getAdapter(TypeToken.getParameterized(List.class, Language.class));
                }
                list__language_adapter.write(jsonWriter, object.languages());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Languages read(JsonReader jsonReader)
            throws IOException {
            // A top-level JSON null yields a null Languages rather than an empty built object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final Languages.Builder builder = Languages.builder();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // Null values are consumed and skipped, so "languages":null leaves the builder's
                // list unset instead of passing null to it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    case "default": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.string_adapter = gson.getAdapter(String.class);
                        }
                        builder.defaultLanguage((String) string_adapter.read(jsonReader));
                        continue;
                    }
                    case "languages": {
                        TypeAdapter<List<Language>> list__language_adapter = this.list__language_adapter;
                        if (list__language_adapter == null) {
                            list__language_adapter = this.list__language_adapter = (TypeAdapter<List<Language>>) gson.getAdapter(TypeToken.getParameterized(List.class, Language.class));
                        }
                        // The list is produced by Gson's adapter for the declared List<Language>
                        // type, so an empty JSON array gives an empty list.
                        builder.languages((List<Language>) list__language_adapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        // Unrecognized keys are skipped together with their whole value.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // build() is called only after endObject, so the reader has already moved past this
            // object even if build fails.
            return builder.build();
        }
    }
}
