/*
 * Serializes a MovingMap as a JSON object holding nested "flightInfo" and "flightProgress" values,
 * delegating each to the adapter the supplied Gson returns for FlightInfo or FlightProgress. write
 * emits both keys in that order, while read accepts them in any order, skips null values and
 * unknown keys, and assembles the result with MovingMap.builder(). Each delegate adapter is looked
 * up on first use and cached in its own volatile field.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_MovingMap extends $$AutoValue_MovingMap {

    $AutoValue_MovingMap(
      final FlightInfo flightInfo, 
      final FlightProgress flightProgress) {
        super(flightInfo, flightProgress);
    }

    static final class GsonTypeAdapter extends TypeAdapter<MovingMap> {

        private final Gson gson;
        /**
         * Resolved from Gson only when a non-null flightInfo is first written or a "flightInfo"
         * value is first read, not when this adapter is constructed.
         */
        private volatile TypeAdapter<FlightInfo> flightInfo_adapter;
        private volatile TypeAdapter<FlightProgress> flightProgress_adapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "MovingMap" + ")";
        }

        @Override
        public void write(final JsonWriter jsonWriter, final MovingMap object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // For example, a MovingMap with flightInfo set and flightProgress null writes
            // {"flightInfo":{...},"flightProgress":null} when the writer serializes nulls, or only
            // {"flightInfo":{...}} when it does not.
            jsonWriter.beginObject();
            jsonWriter.name("flightInfo");
            if (object.flightInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<FlightInfo> flightInfo_adapter = this.flightInfo_adapter;
                if (flightInfo_adapter == null) {
                    flightInfo_adapter = this.flightInfo_adapter = gson.getAdapter(FlightInfo.class);
                }
                flightInfo_adapter.write(jsonWriter, object.flightInfo());
            }
            jsonWriter.name("flightProgress");
            if (object.flightProgress() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<FlightProgress> flightProgress_adapter = this.flightProgress_adapter;
                if (flightProgress_adapter == null) {
                    flightProgress_adapter = this.flightProgress_adapter = gson.getAdapter(FlightProgress.class);
                }
                flightProgress_adapter.write(jsonWriter, object.flightProgress());
            }
            jsonWriter.endObject();
        }

        @Override
        public MovingMap read(JsonReader jsonReader)
            throws IOException {
            // A top-level JSON null is consumed and returned as a null MovingMap.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final MovingMap.Builder builder = MovingMap.builder();
            while (jsonReader.hasNext()) {
                // nextName must be read before peek, so that peek inspects the value belonging to
                // this key.
                final String nextName = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    case "flightInfo": {
                        TypeAdapter<FlightInfo> flightInfo_adapter = this.flightInfo_adapter;
                        if (flightInfo_adapter == null) {
                            flightInfo_adapter = this.flightInfo_adapter = gson.getAdapter(FlightInfo.class);
                        }
                        // The FlightInfo adapter consumes the entire nested value, leaving the
                        // reader at the next key of this object.
                        builder.flightInfo((FlightInfo) flightInfo_adapter.read(jsonReader));
                        continue;
                    }
                    case "flightProgress": {
                        TypeAdapter<FlightProgress> flightProgress_adapter = this.flightProgress_adapter;
                        if (flightProgress_adapter == null) {
                            flightProgress_adapter = this.flightProgress_adapter = gson.getAdapter(FlightProgress.class);
                        }
                        builder.flightProgress((FlightProgress) flightProgress_adapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        // A key other than the two handled above has its value skipped, however
                        // deeply nested.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // build() runs only after endObject, so the whole object has been consumed before the
            // result is assembled.
            return builder.build();
        }
    }
}
