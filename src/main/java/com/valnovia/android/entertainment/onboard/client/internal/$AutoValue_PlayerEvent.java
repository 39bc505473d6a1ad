/*
 * Gson adapter that converts PlayerEvent to and from a JSON object with keys eventType, itemId,
 * itemType, error, playbackSessionId and playbackState. Writing emits all six keys in that order,
 * with null for absent optional values. Reading accepts keys in any order, skips nulls and unknown
 * keys, and feeds the rest into PlayerEvent.builder, whose build enforces the three required
 * properties. Nested error and playbackState values go to whatever adapters the supplied Gson
 * returns for PlaybackError and PlaybackState. Each element adapter is cached lazily in its own
 * volatile field.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.valnovia.android.entertainment.onboard.client.entity.EventType;
import com.valnovia.android.entertainment.onboard.client.entity.ItemType;

import java.io.IOException;

abstract class $AutoValue_PlayerEvent extends $$AutoValue_PlayerEvent {
  $AutoValue_PlayerEvent(
      EventType type,
      String itemId,
      ItemType itemType,
      PlaybackError error,
      String playbackSessionId,
      PlaybackState playbackState) {
    super(type, itemId, itemType, error, playbackSessionId, playbackState);
  }

  static final class GsonTypeAdapter extends TypeAdapter<PlayerEvent> {
    private final Gson gson;
    /**
     * Each cache is filled on first use by either read or write; a race between threads only
     * repeats the lookup.
     */
    private volatile TypeAdapter eventType_adapter;
    /**
     * Shared by itemId and playbackSessionId, which are both strings.
     */
    private volatile TypeAdapter string_adapter;
    private volatile TypeAdapter itemType_adapter;
    private volatile TypeAdapter playbackError_adapter;
    private volatile TypeAdapter playbackState_adapter;
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override public void write(JsonWriter jsonWriter, PlayerEvent object) throws IOException {
      // A null event becomes JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key is eventType although the accessor is type, matching the @SerializedName on the
      // accessor.
      jsonWriter.name("eventType");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter eventType_adapter;
        if ((eventType_adapter = this.eventType_adapter) == null) {
          eventType_adapter = this.eventType_adapter = gson.getAdapter(EventType.class);
        }
        eventType_adapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("itemId");
      if (object.itemId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter;
        if ((string_adapter = this.string_adapter) == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.itemId());
      }
      jsonWriter.name("itemType");
      if (object.itemType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter itemType_adapter;
        if ((itemType_adapter = this.itemType_adapter) == null) {
          itemType_adapter = this.itemType_adapter = gson.getAdapter(ItemType.class);
        }
        itemType_adapter.write(jsonWriter, object.itemType());
      }
      jsonWriter.name("error");
      // Optional values are written as JSON null; whether the key then appears in the output
      // depends on the JsonWriter's serializeNulls setting.
      if (object.error() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter playbackError_adapter;
        if ((playbackError_adapter = this.playbackError_adapter) == null) {
          playbackError_adapter = this.playbackError_adapter = gson.getAdapter(PlaybackError.class);
        }
        playbackError_adapter.write(jsonWriter, object.error());
      }
      jsonWriter.name("playbackSessionId");
      if (object.playbackSessionId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter;
        if ((string_adapter = this.string_adapter) == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.playbackSessionId());
      }
      jsonWriter.name("playbackState");
      if (object.playbackState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter playbackState_adapter;
        if ((playbackState_adapter = this.playbackState_adapter) == null) {
          playbackState_adapter = this.playbackState_adapter = gson.getAdapter(PlaybackState.class);
        }
        playbackState_adapter.write(jsonWriter, object.playbackState());
      }
      jsonWriter.endObject();
    }
    @Override public PlayerEvent read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The builder starts empty, so a key that never appears stays unset, and optional properties
      // then remain null in the result.
      PlayerEvent.Builder builder = PlayerEvent.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and treated as absent, so a null eventType is reported by build
        // as missing rather than rejected by the type setter's null check.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "eventType":
            TypeAdapter eventType_adapter;
            if ((eventType_adapter = this.eventType_adapter) == null) {
              eventType_adapter = this.eventType_adapter = gson.getAdapter(EventType.class);
            }
            // If the adapter returns null for a non-null JSON value, the setter throws
            // NullPointerException with "Null type" instead of the missing-property error.
            builder.type((EventType) eventType_adapter.read(jsonReader));
            continue;
          case "itemId":
            TypeAdapter string_adapter;
            if ((string_adapter = this.string_adapter) == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.itemId((String) string_adapter.read(jsonReader));
            continue;
          case "itemType":
            TypeAdapter itemType_adapter;
            if ((itemType_adapter = this.itemType_adapter) == null) {
              itemType_adapter = this.itemType_adapter = gson.getAdapter(ItemType.class);
            }
            builder.itemType((ItemType) itemType_adapter.read(jsonReader));
            continue;
          case "error":
            TypeAdapter playbackError_adapter;
            if ((playbackError_adapter = this.playbackError_adapter) == null) {
              playbackError_adapter = this.playbackError_adapter = gson.getAdapter(PlaybackError.class);
            }
            builder.error((PlaybackError) playbackError_adapter.read(jsonReader));
            continue;
          case "playbackSessionId":
            // Reuses the string_adapter local declared in the itemId case; it is in scope across
            // the switch and is assigned here before use, so deleting the itemId case would break
            // this one.
            if ((string_adapter = this.string_adapter) == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.playbackSessionId((String) string_adapter.read(jsonReader));
            continue;
          case "playbackState":
            TypeAdapter playbackState_adapter;
            if ((playbackState_adapter = this.playbackState_adapter) == null) {
              playbackState_adapter = this.playbackState_adapter = gson.getAdapter(PlaybackState.class);
            }
            builder.playbackState((PlaybackState) playbackState_adapter.read(jsonReader));
            continue;
          default:
            // Unknown keys are skipped with their entire value, nested objects included.
            jsonReader.skipValue();
            continue;
        }
      }
      jsonReader.endObject();
      // With eventType and itemType present but itemId absent, this throws "Missing required
      // properties: itemId".
      return builder.build();
    }
    @Override public String toString() {
      // Names only the handled type, without field values.
      return new StringBuilder()
          .append("TypeAdapter(").append("PlayerEvent").append(")")
          .toString();
    }
  }
}
