/*
 * Immutable description of a media track: a VideoAudioTrackType, a language string and a
 * description string, all required and non-null. The package-private Builder stores each value
 * after a null check. Its build call throws IllegalStateException naming every property still
 * unset. Only then does it pass the three values, in the order type, language, description, to the
 * AutoValue_VideoAudioTrack constructor, which reaches this class.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_VideoAudioTrack extends VideoAudioTrack {

    private final VideoAudioTrackType type;
    private final String language;
    private final String description;

    /**
     * The string contents are not checked, so empty language or description strings are accepted.
     * Only null is rejected, and the first null parameter is named in the exception.
     */
    $$AutoValue_VideoAudioTrack(final VideoAudioTrackType type, final String language, final String description) {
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
    @SerializedName("description")
    public String description() {
        return description;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof VideoAudioTrack) {
            final VideoAudioTrack track = (VideoAudioTrack) other;
            // All three properties must match. Language strings are compared case-sensitively by
            // String.equals, so "en" and "EN" differ.
            return type.equals(track.type()) && language.equals(track.language())
                    && description.equals(track.description());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The type hash seeds the value, then language and description are each folded in after
        // multiplying by 1000003. Equal tracks therefore always share a hash, while a different
        // order of the same values usually gives a different one.
        return ((type.hashCode() ^ 1000003) * 1000003 ^ language.hashCode()) * 1000003 ^ description.hashCode();
    }

    @Override
    @SerializedName("language")
    public String language() {
        return language;
    }

    @Override
    public String toString() {
        return "VideoAudioTrack{type=" + type + ", language=" + language + ", description=" + description + "}";
    }

    @Override
    @SerializedName("type")
    public VideoAudioTrackType type() {
        return type;
    }

    static class Builder extends VideoAudioTrack.Builder {

        private String description;
        private String language;
        private VideoAudioTrackType type;

        @Override
        VideoAudioTrack build() {
            // For example, a builder with only type set reports "Missing required properties:
            // language description".
            String missing = "";
            if (type == null) {
                missing += " type";
            }
            if (language == null) {
                missing += " language";
            }
            if (description == null) {
                missing += " description";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_VideoAudioTrack(type, language, description);
        }

        @Override
        VideoAudioTrack.Builder description(final String description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        @Override
        VideoAudioTrack.Builder language(final String language) {
            if (language == null) {
                throw new NullPointerException("Null language");
            }
            this.language = language;
            return this;
        }

        @Override
        VideoAudioTrack.Builder type(final VideoAudioTrackType type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }
    }
}
