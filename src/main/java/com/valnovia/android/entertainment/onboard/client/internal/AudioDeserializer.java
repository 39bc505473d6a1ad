/*
 * Picks the concrete Audio subtype from the object's "type" field and delegates the rest to the
 * Gson context: AUDIO_GROUP becomes an AudioGroup and every other MediaType becomes an AudioItem.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valnovia.android.entertainment.onboard.client.entity.Audio;
import com.valnovia.android.entertainment.onboard.client.entity.AudioGroup;
import com.valnovia.android.entertainment.onboard.client.entity.AudioItem;
import com.valnovia.android.entertainment.onboard.client.entity.MediaType;

import java.lang.reflect.Type;

public class AudioDeserializer implements JsonDeserializer<Audio> {
    @Override
    public Audio deserialize(final JsonElement json, final Type typeOfT,
                             final JsonDeserializationContext context) {
        if (!json.isJsonObject()) {
            throw new JsonParseException("Expected JSON object");
        }

        // The "type" member is decoded first because it decides the target class; the whole
        // object, including "type", is then passed on unchanged.
        final MediaType type = context.deserialize(json.getAsJsonObject().get("type"),
            MediaType.class);

        switch (type) {
            case AUDIO_GROUP:
                return context.deserialize(json, AudioGroup.class);
            // This branch catches every MediaType except AUDIO_GROUP, so any new constant added to
            // MediaType is parsed as an AudioItem.
            default:
                return context.deserialize(json, AudioItem.class);
        }
    }
}
