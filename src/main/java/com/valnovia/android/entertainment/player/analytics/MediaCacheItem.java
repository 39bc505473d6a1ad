package com.valnovia.android.entertainment.player.analytics;

import android.net.Uri;

import com.valnovia.android.entertainment.onboard.client.entity.MediaType;

import java.util.Collections;
import java.util.List;

/**
 * The item information cached to be used by {@link PlayerEventsProcessor}.
 */
public abstract class MediaCacheItem {

    /**
     * Presets every property so build() succeeds without further setters. An item built from here
     * without its own preRollUids gets an empty list, never null.
     */
    public static Builder builder() {
        return new AutoValue_MediaCacheItem.Builder()
                .uri(Uri.EMPTY)
                .type(MediaType.UNKNOWN)
                .preRollUids(Collections.<String>emptyList());
    }

    /**
     * The URI of the item.
     */
    public abstract Uri uri();

    /**
     * The type of the item.
     */
    public abstract MediaType type();

    /**
     * The UIDs of the PreRolls associated with the item.
     */
    public abstract List<String> preRollUids();

    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract Builder uri(Uri uri);

        public abstract Builder type(MediaType type);

        public abstract Builder preRollUids(List<String> preRollUids);

        public abstract MediaCacheItem build();

    }
}
