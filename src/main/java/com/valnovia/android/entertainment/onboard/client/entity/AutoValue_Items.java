/*
 * Converts a generic wrapper around a list of Parcelable items to and from JSON with Gson. The
 * JSON form is an object with one "items" member. GsonTypeAdapter is built with the Gson instance
 * and the wrapper's type arguments. On first use in either write or read, it looks up a list
 * adapter for the element type and caches it for later calls. Unknown members and null-valued
 * members are skipped on read.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

final class AutoValue_Items<T extends Parcelable> extends $AutoValue_Items<T> {

    AutoValue_Items(List<T> items) {
        super(items);
    }

    /**
     * Handles one concrete element type, given by typeArgs[0]. A separate adapter instance is
     * needed per element type because the cached list adapter is tied to it.
     */
    static final class GsonTypeAdapter<T extends Parcelable> extends TypeAdapter<Items<T>> {

        private final Gson gson;
        private final Type[] typeArgs;
        /**
         * Starts null and is filled on first use. volatile makes an adapter stored by one thread
         * visible to others. Two threads racing here may each look it up and store their own,
         * which only repeats the lookup.
         */
        private volatile TypeAdapter<List<T>> listTParcelableAdapter;

        GsonTypeAdapter(Gson gson, Type[] typeArgs) {
            this.gson = gson;
            this.typeArgs = typeArgs;
        }

        /**
         * A null wrapper becomes the JSON literal null. Otherwise the output is {"items": ...},
         * and a null list inside becomes "items":null.
         */
        public void write(JsonWriter jsonWriter, Items<T> object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("items");
            if (object.items() == null) {
                jsonWriter.nullValue();
            } else {
                // The adapter is read into a local once so that the null check and the write both
                // use the same reference even if another thread assigns the field meanwhile.
                TypeAdapter<List<T>> listTParcelableAdapter = this.listTParcelableAdapter;
                if (listTParcelableAdapter == null) {
                    // The adapter is looked up for List<T>, where T is typeArgs[0]. With an
                    // element type of Genre, for example, the lookup is for List<Genre>.
                    this.listTParcelableAdapter = listTParcelableAdapter = ((TypeAdapter<List<T>>) this.gson
                            .getAdapter(TypeToken.getParameterized(List.class, this.typeArgs[0]))
                    );
                }
                listTParcelableAdapter.write(jsonWriter, object.items());
            }
            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null. Otherwise it walks every member of the object and builds
         * the wrapper from whatever "items" held.
         */
        public Items<T> read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<T> items = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Any member whose value is null is consumed and skipped, so {"items":null} leaves
                // items null, just as if the member were absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Only the "items" name is recognised, and matching is case-sensitive, so "Items"
                // falls to the default branch.
                switch (_name) {
                    case "items": {
                        TypeAdapter<List<T>> listTParcelableAdapter = this.listTParcelableAdapter;
                        if (listTParcelableAdapter == null) {
                            this.listTParcelableAdapter = listTParcelableAdapter = ((TypeAdapter<List<T>>) this.gson
                                    .getAdapter(
                                            TypeToken.getParameterized(List.class, this.typeArgs[0]))
                            );
                        }
                        items = listTParcelableAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown members are skipped along with their whole value, so
                    // {"items":[...],"count":3} reads the list and ignores count.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Built even when no usable "items" member was found, in which case the wrapper holds
            // a null list.
            return new AutoValue_Items<T>(items);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Items" + ")";
        }
    }

}
