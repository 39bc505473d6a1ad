/*
 * Converts VideoUrl values to and from a JSON object with a single url key through Gson. The write
 * method emits {"url": ...}, or a bare JSON null for a null value. The read method walks the
 * object's members, feeds url into a VideoUrl builder and ignores every other key. Both directions
 * use Gson's String adapter, which is fetched on first use and kept in a field that write and read
 * share.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_VideoUrl
  extends $$AutoValue_VideoUrl
{
  $AutoValue_VideoUrl(final String url)
  {
    super(url);
  }

  static final class GsonTypeAdapter
    extends TypeAdapter<VideoUrl>
  {
    private volatile TypeAdapter<String> string_adapter;
    private final Gson gson;

    GsonTypeAdapter(final Gson gson)
    {
      this.gson = gson;
    }

    public void write(final JsonWriter jsonWriter, final VideoUrl object)
      throws IOException
    {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      if (object.url() == null)
        jsonWriter.nullValue();
      else
      {
        // The String adapter is looked up from Gson only while the field is still empty, then
        // stored so later writes and reads reuse it. The field is volatile, so a stored adapter is
        // visible to other threads.
        TypeAdapter localTypeAdapter = this.string_adapter;
        if (localTypeAdapter == null)
        {
          localTypeAdapter = this.gson.getAdapter(String.class);
          this.string_adapter = localTypeAdapter;
        }
        localTypeAdapter.write(jsonWriter, object.url());
      }
      jsonWriter.endObject();
    }

    public VideoUrl read(final JsonReader jsonReader)
      throws IOException
    {
      if (jsonReader.peek() == JsonToken.NULL)
      {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final VideoUrl.Builder localBuilder = VideoUrl.builder();
      while (jsonReader.hasNext())
      {
        final String str = jsonReader.nextName();
        // A member whose value is JSON null is consumed but never passed to the builder, so
        // {"url":null} leaves the builder's url as it was.
        if (jsonReader.peek() == JsonToken.NULL)
          jsonReader.nextNull();
        else
          switch (str)
          {
          // Unknown keys are skipped with their whole value, so {"url":"a","x":{"y":1}} still
          // yields url "a".
          default:
            jsonReader.skipValue();
            break;
          case "url":
            TypeAdapter localTypeAdapter = this.string_adapter;
            if (localTypeAdapter == null)
            {
              localTypeAdapter = this.gson.getAdapter(String.class);
              this.string_adapter = localTypeAdapter;
            }
            localBuilder.url((String)localTypeAdapter.read(jsonReader));
          }
      }
      jsonReader.endObject();
      return localBuilder.build();
    }

    public String toString()
    {
      final StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("TypeAdapter(").append("VideoUrl").append(")");
      return localStringBuilder.toString();
    }
  }
}
