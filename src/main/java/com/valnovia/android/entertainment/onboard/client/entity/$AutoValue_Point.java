/*
 * Converts Point coordinates to and from a JSON object with numeric "latitude" and "longitude"
 * keys, using a Gson TypeAdapter. Both coordinates are primitive doubles, so write emits them
 * without null checks, boxing each into a Double for Gson's Double adapter, which a single
 * volatile field caches for both keys. read fills Point.builder() key by key and calls build().
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_Point extends $$AutoValue_Point {

    $AutoValue_Point(
      final double latitude, 
      final double longitude) {
        super(latitude, longitude);
    }

    static final class GsonTypeAdapter extends TypeAdapter<Point> {

        private final Gson gson;
        /**
         * One Double adapter serves both coordinates; double_adapter0 in the methods below is only
         * a second local name for this same field.
         */
        private volatile TypeAdapter<Double> double_adapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Point" + ")";
        }

        @Override
        public void write(final JsonWriter jsonWriter, final Point object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("latitude");
            // Primitive values cannot be null, so there is no nullValue branch: a Point with
            // latitude 48.1 and longitude 11.6 writes {"latitude":48.1,"longitude":11.6}.
            TypeAdapter<Double> double_adapter = this.double_adapter;
            if (double_adapter == null) {
                double_adapter = this.double_adapter = gson.getAdapter(Double.class);
            }
            double_adapter.write(jsonWriter, object.latitude());
            jsonWriter.name("longitude");
            TypeAdapter<Double> double_adapter0 = this.double_adapter;
            if (double_adapter0 == null) {
                double_adapter0 = this.double_adapter = gson.getAdapter(Double.class);
            }
            double_adapter0.write(jsonWriter, object.longitude());
            jsonWriter.endObject();
        }

        @Override
        public Point read(JsonReader jsonReader)
            throws IOException {
            // A top-level JSON null is consumed and returned as a null Point.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final Point.Builder builder = Point.builder();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // A "latitude":null is consumed and skipped, so the builder gets no latitude from
                // that key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    case "latitude": {
                        TypeAdapter<Double> double_adapter = this.double_adapter;
                        if (double_adapter == null) {
                            double_adapter = this.double_adapter = gson.getAdapter(Double.class);
                        }
                        // The value comes from Gson's Double adapter, which accepts any JSON
                        // number, so an input of 48 arrives as 48.0.
                        builder.latitude((Double) double_adapter.read(jsonReader));
                        continue;
                    }
                    case "longitude": {
                        TypeAdapter<Double> double_adapter0 = this.double_adapter;
                        if (double_adapter0 == null) {
                            double_adapter0 = this.double_adapter = gson.getAdapter(Double.class);
                        }
                        builder.longitude((Double) double_adapter0.read(jsonReader));
                        continue;
                    }
                    default: {
                        // Keys other than latitude and longitude are skipped together with their
                        // values.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // build() runs after endObject, with only the coordinates that were present and
            // non-null set on the builder.
            return builder.build();
        }
    }
}
