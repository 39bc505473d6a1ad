/*
 * Converts Price values to and from JSON objects with the keys currency, value and paid, using the
 * nested Gson TypeAdapter. The outer abstract class only passes its three properties to its
 * superclass constructor. The adapter holds a Gson instance and fetches one delegate adapter per
 * property type the first time it is needed, caching it in a volatile field that write and read
 * share. Reading fills a Price.Builder and ends with build().
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.math.BigDecimal;

abstract class $AutoValue_Price extends $$AutoValue_Price {
  $AutoValue_Price(String currency, BigDecimal value, boolean paid) {
    super(currency, value, paid);
  }
  /**
   * Built with the Gson instance whose registered adapters decide how String, BigDecimal and
   * Boolean are encoded; no delegate is fetched until the first write or read.
   */
  static final class GsonTypeAdapter extends TypeAdapter<Price> {
    private final Gson gson;
    /**
     * Caches start null and are filled on first use. Volatile makes a fetched adapter visible to
     * other threads, and a race only means getAdapter may run twice for the same type.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<BigDecimal> bigDecimalAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Price object) throws IOException {
      // A null Price becomes a JSON null rather than an object, matching read, which returns null
      // for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("currency");
      // A null property is written as an explicit null under its key; whether it reaches the
      // output depends on the writer's serializeNulls setting.
      if (object.currency() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local, so the null check and the write use the same
        // adapter.
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.currency());
      }
      jsonWriter.name("value");
      if (object.value() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BigDecimal> bigDecimalTypeAdapter = this.bigDecimalAdapter;
        if (bigDecimalTypeAdapter == null) {
          this.bigDecimalAdapter = bigDecimalTypeAdapter = gson.getAdapter(BigDecimal.class);
        }
        bigDecimalTypeAdapter.write(jsonWriter, object.value());
      }
      jsonWriter.name("paid");
      // paid is a primitive boolean, so there is no null branch and it is boxed for the Boolean
      // adapter.
      TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
      if (booleanTypeAdapter == null) {
        this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
      }
      booleanTypeAdapter.write(jsonWriter, object.paid());
      jsonWriter.endObject();
    }

    @Override
    public Price read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Price.Builder builder = Price.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and ignored, so that property stays unset in the
        // builder, just as if the key were missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Example: for {currency: "EUR", value: 1.50, paid: true, x: 1}, the builder gets currency
        // EUR, value BigDecimal 1.50 and paid true, and x falls to default.
        switch (_name) {
          case "currency": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            builder.currency(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "value": {
            TypeAdapter<BigDecimal> bigDecimalTypeAdapter = this.bigDecimalAdapter;
            if (bigDecimalTypeAdapter == null) {
              this.bigDecimalAdapter = bigDecimalTypeAdapter = gson.getAdapter(BigDecimal.class);
            }
            builder.value(bigDecimalTypeAdapter.read(jsonReader));
            break;
          }
          case "paid": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
            }
            // If no non-null paid appears, paid is never set on the builder, and what build() does
            // then is up to the builder.
            builder.paid(booleanTypeAdapter.read(jsonReader));
            break;
          }
          default: {
            // The whole value of an unknown key is skipped, nested arrays and objects included, so
            // extra fields don't stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Price" + ")";
    }
  }
}
