/*
 * Converts Stat values (a string itemId plus ItemType and UsageType values) to and from JSON
 * objects with the keys itemId, itemType and usageType, using the nested Gson TypeAdapter. The
 * outer abstract class only passes the three properties to its superclass. Unlike a builder-based
 * read, read collects the fields in local variables and passes them to the AutoValue_Stat
 * constructor. Delegate adapters are fetched from the held Gson the first time they are needed and
 * cached in volatile fields that write and read share.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_Stat extends $$AutoValue_Stat {
  $AutoValue_Stat(String itemId, ItemType itemType, UsageType usageType) {
    super(itemId, itemType, usageType);
  }
  static final class GsonTypeAdapter extends TypeAdapter<Stat> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * How ItemType and UsageType appear in JSON is decided by whatever adapters the Gson instance
     * supplies for them, not by this class.
     */
    private volatile TypeAdapter<ItemType> itemTypeAdapter;
    private volatile TypeAdapter<UsageType> usageTypeAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Stat object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("itemId");
      // Each of the three properties may be null on output: a null writes an explicit JSON null
      // under its key, subject to the writer's serializeNulls setting.
      if (object.itemId() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile cache once into a local so the check and the write agree; a
        // concurrent first use at worst fetches the adapter twice.
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.itemId());
      }
      jsonWriter.name("itemType");
      if (object.itemType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ItemType> itemTypeTypeAdapter = this.itemTypeAdapter;
        if (itemTypeTypeAdapter == null) {
          this.itemTypeAdapter = itemTypeTypeAdapter = gson.getAdapter(ItemType.class);
        }
        itemTypeTypeAdapter.write(jsonWriter, object.itemType());
      }
      jsonWriter.name("usageType");
      if (object.usageType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<UsageType> usageTypeTypeAdapter = this.usageTypeAdapter;
        if (usageTypeTypeAdapter == null) {
          this.usageTypeAdapter = usageTypeTypeAdapter = gson.getAdapter(UsageType.class);
        }
        usageTypeTypeAdapter.write(jsonWriter, object.usageType());
      }
      jsonWriter.endObject();
    }

    @Override
    public Stat read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start null, so a key that is missing, null in the JSON, or misspelled leaves
      // the matching constructor argument null.
      String itemId = null;
      ItemType itemType = null;
      UsageType usageType = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed without touching the locals, so it keeps the null set above.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match case-sensitively, and a repeated key overwrites its local: itemId "a1"
        // followed by itemId "b2" gives the constructor b2, while ItemId would be skipped.
        switch (_name) {
          case "itemId": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            itemId = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "itemType": {
            TypeAdapter<ItemType> itemTypeTypeAdapter = this.itemTypeAdapter;
            if (itemTypeTypeAdapter == null) {
              this.itemTypeAdapter = itemTypeTypeAdapter = gson.getAdapter(ItemType.class);
            }
            itemType = itemTypeTypeAdapter.read(jsonReader);
            break;
          }
          case "usageType": {
            TypeAdapter<UsageType> usageTypeTypeAdapter = this.usageTypeAdapter;
            if (usageTypeTypeAdapter == null) {
              this.usageTypeAdapter = usageTypeTypeAdapter = gson.getAdapter(UsageType.class);
            }
            usageType = usageTypeTypeAdapter.read(jsonReader);
            break;
          }
          default: {
            // The whole value of an unknown key is consumed so the reader stays positioned at the
            // next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // All three values go straight to the constructor; nothing here checks for nulls left by
      // missing keys.
      return new AutoValue_Stat(itemId, itemType, usageType);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Stat" + ")";
    }
  }
}
