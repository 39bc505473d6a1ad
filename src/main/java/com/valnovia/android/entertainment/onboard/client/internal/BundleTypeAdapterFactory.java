/*
 * Gives Gson an adapter for Bundle that maps free-form JSON objects onto Bundles in both
 * directions. Reading recurses between read and readValue: objects become nested Bundles, arrays
 * become ArrayLists, whole numbers become long and other numbers become double. Writing walks the
 * Bundle's keys and recurses into nested Bundles, collections and arrays, and any other value
 * falls back to toString. Round trips are therefore not exact: a string array comes back as an
 * ArrayList, and an int comes back as a long.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reads a free-form JSON object (e.g. an item's "attributes") into a {@link Bundle} and writes a
 * Bundle back as a JSON object. Strings, booleans and numbers keep their type (whole numbers as
 * long, others as double), nested objects become Bundles and arrays become ArrayLists.
 */
public final class BundleTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson that this factory does not handle the type, so other factories
        // are asked instead.
        if (!Bundle.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        return (TypeAdapter<T>) new BundleTypeAdapter();
    }

    static final class BundleTypeAdapter extends TypeAdapter<Bundle> {

        @Override
        public void write(JsonWriter out, Bundle bundle) throws IOException {
            if (bundle == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // Keys are written in keySet iteration order; an entry stored as null by read comes
            // out as a JSON null through writeValue.
            for (String key : bundle.keySet()) {
                out.name(key);
                writeValue(out, bundle.get(key));
            }
            out.endObject();
        }

        /**
         * Check order matters: anything that is not a Bundle, Boolean, Number, collection or array
         * reaches the last branch, so Strings and other objects such as enums are written as their
         * toString text.
         */
        private void writeValue(JsonWriter out, Object value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else if (value instanceof Bundle) {
                write(out, (Bundle) value);
            } else if (value instanceof Boolean) {
                out.value((Boolean) value);
            } else if (value instanceof Number) {
                out.value((Number) value);
            } else if (value instanceof Collection) {
                out.beginArray();
                for (Object item : (Collection<?>) value) {
                    writeValue(out, item);
                }
                out.endArray();
            } else if (value.getClass().isArray()) {
                out.beginArray();
                // Array.get boxes primitive elements, so an int[] or double[] is written through
                // the Number branch.
                for (int i = 0; i < Array.getLength(value); i++) {
                    writeValue(out, Array.get(value, i));
                }
                out.endArray();
            } else {
                out.value(value.toString());
            }
        }

        @Override
        public Bundle read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            Bundle bundle = new Bundle();
            in.beginObject();
            while (in.hasNext()) {
                String key = in.nextName();
                Object value = readValue(in);
                // A JSON null is stored as a null string, so the key still appears in the Bundle.
                if (value == null) {
                    bundle.putString(key, null);
                } else if (value instanceof Bundle) {
                    bundle.putBundle(key, (Bundle) value);
                } else if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(key, (Double) value);
                } else {
                    // Among the values readValue returns, only the ArrayList built for JSON arrays
                    // reaches here; ArrayList is Serializable, so the cast holds.
                    bundle.putSerializable(key, (Serializable) value);
                }
            }
            in.endObject();
            return bundle;
        }

        private Object readValue(JsonReader in) throws IOException {
            switch (in.peek()) {
                case BEGIN_OBJECT:
                    return read(in);
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<>();
                    in.beginArray();
                    while (in.hasNext()) {
                        list.add(readValue(in));
                    }
                    in.endArray();
                    return list;
                case BOOLEAN:
                    return in.nextBoolean();
                case NUMBER:
                    // The number is read as text so its type can be chosen here: "42" parses as
                    // long 42, while "4.5" or "1e3" fail Long.parseLong and become 4.5 or 1000.0.
                    // A whole number beyond the long range, such as 9223372036854775808, also
                    // falls back to double.
                    String number = in.nextString();
                    try {
                        return Long.parseLong(number);
                    } catch (NumberFormatException notWhole) {
                        return Double.parseDouble(number);
                    }
                case NULL:
                    in.nextNull();
                    return null;
                // In a value position, the only token left at this point is a STRING.
                default:
                    return in.nextString();
            }
        }
    }
}
