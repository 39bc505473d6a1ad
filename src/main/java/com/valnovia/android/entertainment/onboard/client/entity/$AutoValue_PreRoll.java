/*
 * Converts PreRoll values, which hold a uid, a title, a nested VideoUrl, a blockFastForward flag
 * and an integer skippableAfter, to and from a JSON object through a Gson TypeAdapter. write emits
 * the five keys in a fixed order, with null checks only for the three reference-typed fields. read
 * accepts the keys in any order, ignores null values and unknown keys, and builds the result with
 * PreRoll.builder(). Each distinct field type has its own lazily fetched, volatile adapter cache,
 * and uid and title share the String one.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_PreRoll extends $$AutoValue_PreRoll {

    $AutoValue_PreRoll(
      final String uid, 
      final String title, 
      final VideoUrl video, 
      final boolean blockFastForward, 
      final int skippableAfter) {
        super(uid, title, video, blockFastForward, skippableAfter);
    }

    static final class GsonTypeAdapter extends TypeAdapter<PreRoll> {

        private final Gson gson;
        /**
         * uid and title share this String adapter, while video, blockFastForward and
         * skippableAfter each use their own cache below because their types differ.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<VideoUrl> videoUrl_adapter;
        private volatile TypeAdapter<Boolean> boolean__adapter;
        private volatile TypeAdapter<Integer> int__adapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "PreRoll" + ")";
        }

        /**
         * The key order in the output follows the order of the statements below, not the order of
         * any input that was read.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final PreRoll object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Example: a PreRoll with uid "p1", a null title, no video, blockFastForward true and
            // skippableAfter 5 writes
            // {"uid":"p1","title":null,"video":null,"blockFastForward":true,"skippableAfter":5}
            // when the writer serializes nulls; otherwise the title and video keys are left out.
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            if (object.uid() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.uid());
            }
            jsonWriter.name("title");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("video");
            if (object.video() == null) {
                jsonWriter.nullValue();
            } else {
                // The VideoUrl is written as whatever nested JSON Gson's adapter for VideoUrl
                // produces.
                TypeAdapter<VideoUrl> videoUrl_adapter = this.videoUrl_adapter;
                if (videoUrl_adapter == null) {
                    videoUrl_adapter = this.videoUrl_adapter = gson.getAdapter(VideoUrl.class);
                }
                videoUrl_adapter.write(jsonWriter, object.video());
            }
            jsonWriter.name("blockFastForward");
            // blockFastForward and skippableAfter are primitives, so they are written
            // unconditionally; false and 0 still appear in the output rather than being omitted.
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
                boolean__adapter = this.boolean__adapter = gson.getAdapter(Boolean.class);
            }
            boolean__adapter.write(jsonWriter, object.blockFastForward());
            jsonWriter.name("skippableAfter");
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
                int__adapter = this.int__adapter = gson.getAdapter(Integer.class);
            }
            int__adapter.write(jsonWriter, object.skippableAfter());
            jsonWriter.endObject();
        }

        /**
         * Parses one PreRoll object; the reader must be positioned at either a JSON null or the
         * start of an object.
         */
        @Override
        public PreRoll read(JsonReader jsonReader)
            throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final PreRoll.Builder builder = PreRoll.builder();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // Null values such as "skippableAfter":null are consumed and leave the builder
                // field unset, exactly as if the key were absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    case "uid": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.string_adapter = gson.getAdapter(String.class);
                        }
                        builder.uid((String) string_adapter.read(jsonReader));
                        continue;
                    }
                    case "title": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.string_adapter = gson.getAdapter(String.class);
                        }
                        builder.title((String) string_adapter.read(jsonReader));
                        continue;
                    }
                    case "video": {
                        TypeAdapter<VideoUrl> videoUrl_adapter = this.videoUrl_adapter;
                        if (videoUrl_adapter == null) {
                            videoUrl_adapter = this.videoUrl_adapter = gson.getAdapter(VideoUrl.class);
                        }
                        builder.video((VideoUrl) videoUrl_adapter.read(jsonReader));
                        continue;
                    }
                    case "blockFastForward": {
                        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                        if (boolean__adapter == null) {
                            boolean__adapter = this.boolean__adapter = gson.getAdapter(Boolean.class);
                        }
                        builder.blockFastForward((Boolean) boolean__adapter.read(jsonReader));
                        continue;
                    }
                    case "skippableAfter": {
                        TypeAdapter<Integer> int__adapter = this.int__adapter;
                        if (int__adapter == null) {
                            int__adapter = this.int__adapter = gson.getAdapter(Integer.class);
                        }
                        // Gson's Integer adapter rejects a fractional number such as 2.5 with an
                        // exception instead of truncating it, so skippableAfter must arrive as a
                        // whole number.
                        builder.skippableAfter((Integer) int__adapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped with their whole value, so additional fields in
                        // the input are tolerated.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // build() is called only after endObject has consumed the closing brace of this
            // object.
            return builder.build();
        }
    }
}
