/*
 * Event carrying a name and a boolean value. It is serialized by the Gson adapter returned from
 * typeAdapter, and instances are built through the abstract Builder.
 */
package com.valnovia.android.entertainment.event;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Message implements Event {
    /**
     * Register this factory result with Gson so Message JSON goes through the builder-based
     * adapter.
     */
    public static TypeAdapter<Message> typeAdapter(final Gson gson) {
        return new AutoValue_Message.GsonTypeAdapter(gson);
    }

    @SerializedName("name")
	public abstract String name();

    @SerializedName("value")
	public abstract boolean value();

    /**
     * Returns a builder that already holds values for both properties, so build() succeeds even if
     * neither setter is called again.
     */
    Builder builder() {
        return new $AutoValue_Message.Builder().name("").value(false);
    }

    abstract static class Builder {
        public abstract Builder name(String name);

        public abstract Builder value(boolean value);

        public abstract Message build();
    }
}
