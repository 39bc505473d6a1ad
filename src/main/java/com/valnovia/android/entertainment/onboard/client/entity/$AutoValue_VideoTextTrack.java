/*
 * Holds the three non-null fields of a text track, with value-based equality, a builder and a Gson
 * adapter. The builder rejects null setter arguments and reports every unset field when build() is
 * called. The adapter's read path feeds JSON members into that builder, so a member that is
 * missing or null surfaces as an IllegalStateException from build(). The write path emits all
 * three names in a fixed order. Adapters for the field types are fetched lazily from the shared
 * Gson and cached in volatile fields.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Fields, builder and equals/hashCode/toString of VideoTextTrack with a nested Gson adapter that writes and reads its JSON fields.
 */
abstract class $AutoValue_VideoTextTrack extends VideoTextTrack {

  private final VideoTextTrackType type;
  private final String language;
  private final String description;

  $AutoValue_VideoTextTrack(
      VideoTextTrackType type,
      String language,
      String description) {
    // Each argument is checked before it is assigned, so no instance holds a null field; equals
    // and hashCode rely on this and dereference the fields directly.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (language == null) {
      throw new NullPointerException("Null language");
    }
    this.language = language;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
  }

  @Override
  @SerializedName("type")
  public VideoTextTrackType type() {
    return type;
  }

  @Override
  @SerializedName("language")
  public String language() {
    return language;
  }

  @Override
  @SerializedName("description")
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "VideoTextTrack{"
        + "type=" + type + ", "
        + "language=" + language + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors and accepts any VideoTextTrack, so an instance
    // of another subclass with the same three values counts as equal.
    if (o instanceof VideoTextTrack) {
      VideoTextTrack that = (VideoTextTrack) o;
      return this.type.equals(that.type())
          && this.language.equals(that.language())
          && this.description.equals(that.description());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003, with int overflow
    // wrapping, and then XOR-ing in the field's hash: 1 becomes 1000003, is XOR-ed with the type
    // hash, and so on, so the field order affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= language.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    return h$;
  }

  static class Builder extends VideoTextTrack.Builder {
    /**
     * These stay null until a setter runs, and build() treats null as "not provided".
     */
    private VideoTextTrackType type;
    private String language;
    private String description;

    Builder() {
    }

    @Override
    Builder type(VideoTextTrackType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    Builder language(String language) {
      if (language == null) {
        throw new NullPointerException("Null language");
      }
      this.language = language;
      return this;
    }

    @Override
    Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    VideoTextTrack build() {
      // Unset names are appended with a leading space; if only language was set, missing becomes "
      // type description" and the message reads "Missing required properties: type description".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.language == null) {
        missing += " language";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VideoTextTrack(
          this.type,
          this.language,
          this.description);
    }
  }

  static final class GsonTypeAdapter extends TypeAdapter<VideoTextTrack> {

    private final Gson gson;
    /**
     * Filled on first use. Reading into a local first costs one volatile read on the fast path; if
     * two threads race, both look up an adapter from gson, and whichever is stored is used
     * afterwards.
     */
    private volatile TypeAdapter<VideoTextTrackType> videotexttracktype_adapter;
    private volatile TypeAdapter<String> string_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    private TypeAdapter<VideoTextTrackType> videotexttracktype_adapter() {
      TypeAdapter<VideoTextTrackType> adapter = this.videotexttracktype_adapter;
      if (adapter == null) {
        this.videotexttracktype_adapter = adapter = gson.getAdapter(VideoTextTrackType.class);
      }
      return adapter;
    }

    private TypeAdapter<String> string_adapter() {
      TypeAdapter<String> adapter = this.string_adapter;
      if (adapter == null) {
        this.string_adapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, VideoTextTrack object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      // Objects from this class's constructor never reach the null branches, but another
      // VideoTextTrack implementation could return null, and then a JSON null is written under the
      // name.
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        videotexttracktype_adapter().write(jsonWriter, object.type());
      }
      jsonWriter.name("language");
      if (object.language() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.language());
      }
      jsonWriter.name("description");
      if (object.description() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.description());
      }
      jsonWriter.endObject();
    }

    @Override
    public VideoTextTrack read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null track rather than an error.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      VideoTextTrack.Builder builder = VideoTextTrack.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is consumed and skipped, so that builder field stays unset and build()
        // reports it as missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            builder.type(videotexttracktype_adapter().read(jsonReader));
            break;
          }
          case "language": {
            builder.language(string_adapter().read(jsonReader));
            break;
          }
          case "description": {
            builder.description(string_adapter().read(jsonReader));
            break;
          }
          // Unknown member names are skipped, so extra fields in the JSON do not stop parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Throws IllegalStateException if any of the three members was absent or null.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "VideoTextTrack" + ")";
    }
  }
}
