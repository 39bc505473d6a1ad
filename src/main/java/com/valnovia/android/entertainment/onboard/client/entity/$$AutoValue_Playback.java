/*
 * Immutable pair of a playback source string and a DRM token string, both required and non-null.
 * Its Builder gathers the two values and refuses to build until both are set. Equality, hashing
 * and toString use both values.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Playback extends Playback {

    private final String source;
    private final String drmToken;

    /**
     * Each null check runs before its assignment, so a half-initialised object never escapes. When
     * both arguments are null, only source is named in the exception.
     */
    $$AutoValue_Playback(final String source, final String drmToken) {
        if (source == null) {
            throw new NullPointerException("Null source");
        }
        this.source = source;
        if (drmToken == null) {
            throw new NullPointerException("Null drmToken");
        }
        this.drmToken = drmToken;
    }

    @Override
    @SerializedName("drmToken")
    public String drmToken() {
        return drmToken;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        // Compares through the Playback accessors, so any Playback subtype with equal strings
        // counts as equal.
        if (other instanceof Playback) {
            final Playback playback = (Playback) other;
            return source.equals(playback.source()) && drmToken.equals(playback.drmToken());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (source.hashCode() ^ 1000003) * 1000003 ^ drmToken.hashCode();
    }

    /**
     * The annotation gives this property the name "src", unlike drmToken, whose annotated name
     * matches its accessor.
     */
    @Override
    @SerializedName("src")
    public String source() {
        return source;
    }

    @Override
    public String toString() {
        return "Playback{source=" + source + ", drmToken=" + drmToken + "}";
    }

    static class Builder extends Playback.Builder {

        private String drmToken;
        private String source;

        @Override
        public Playback build() {
            // Unset properties are listed in the order source, drmToken. For example, a builder
            // with only drmToken set fails with "Missing required properties: source".
            String missing = "";
            if (source == null) {
                missing += " source";
            }
            if (drmToken == null) {
                missing += " drmToken";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Playback(source, drmToken);
        }

        @Override
        public Playback.Builder drmToken(final String drmToken) {
            if (drmToken == null) {
                throw new NullPointerException("Null drmToken");
            }
            this.drmToken = drmToken;
            return this;
        }

        @Override
        public Playback.Builder source(final String source) {
            if (source == null) {
                throw new NullPointerException("Null source");
            }
            this.source = source;
            return this;
        }
    }
}
