/*
 * Immutable description of a pre-roll item: an id, a title, a video URL, a flag for blocking
 * fast-forward and an int skippableAfter count. The three reference fields are required and
 * non-null. The boolean and the int carry no range checks, so a negative skippableAfter is
 * accepted. The package-private Builder uses boxed Boolean and Integer so that unset can be told
 * from false or 0. Its build call reports every unset property in one IllegalStateException.
 * Equality and hashing cover all five properties in declaration order.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PreRoll extends PreRoll {

    private final String uid;
    private final String title;
    private final VideoUrl video;
    private final boolean blockFastForward;
    private final int skippableAfter;

    $$AutoValue_PreRoll(
            final String uid, final String title, final VideoUrl video, final boolean blockFastForward, final int skippableAfter
    ) {
        // The reference arguments are checked in turn, so when several are null only the first, in
        // the order uid, title, video, is named in the exception.
        if (uid == null) {
            throw new NullPointerException("Null uid");
        }
        this.uid = uid;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (video == null) {
            throw new NullPointerException("Null video");
        }
        this.video = video;
        this.blockFastForward = blockFastForward;
        this.skippableAfter = skippableAfter;
    }

    @Override
    @SerializedName("blockFastForward")
    public boolean blockFastForward() {
        return blockFastForward;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PreRoll) {
            final PreRoll roll = (PreRoll) other;
            // The && chain stops at the first mismatching property, checking them in the order
            // uid, title, video, blockFastForward, skippableAfter.
            return uid.equals(roll.uid()) && title.equals(roll.title()) && video.equals(roll.video())
                    && blockFastForward == roll.blockFastForward() && skippableAfter == roll.skippableAfter();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next property. The
        // boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
        // gives. skippableAfter is XORed in as is.
        return ((((uid.hashCode() ^ 1000003) * 1000003 ^ title.hashCode()) * 1000003 ^ video.hashCode()) * 1000003
                ^ (blockFastForward ? 1231 : 1237)) * 1000003 ^ skippableAfter;
    }

    @Override
    @SerializedName("skippableAfter")
    public int skippableAfter() {
        return skippableAfter;
    }

    @Override
    @SerializedName("title")
    public String title() {
        return title;
    }

    @Override
    public String toString() {
        return "PreRoll{uid=" + uid + ", title=" + title + ", video=" + video + ", blockFastForward=" + blockFastForward
                + ", skippableAfter=" + skippableAfter + "}";
    }

    @Override
    @SerializedName("uid")
    public String uid() {
        return uid;
    }

    @Override
    @SerializedName("video")
    public VideoUrl video() {
        return video;
    }

    static class Builder extends PreRoll.Builder {

        /**
         * These wrappers stay null until the matching setter runs, so build can tell an unset flag
         * or count from false or 0.
         */
        private Boolean blockFastForward;
        private Integer skippableAfter;
        private String title;
        private String uid;
        private VideoUrl video;

        @Override
        PreRoll.Builder blockFastForward(final boolean blockFastForward) {
            // Autoboxes the primitive; no null check is needed because a boolean argument cannot
            // be null.
            this.blockFastForward = blockFastForward;
            return this;
        }

        @Override
        PreRoll build() {
            // For example, a builder with only uid and title set fails with "Missing required
            // properties: video blockFastForward skippableAfter".
            String missing = "";
            if (uid == null) {
                missing += " uid";
            }
            if (title == null) {
                missing += " title";
            }
            if (video == null) {
                missing += " video";
            }
            if (blockFastForward == null) {
                missing += " blockFastForward";
            }
            if (skippableAfter == null) {
                missing += " skippableAfter";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PreRoll(uid, title, video, blockFastForward, skippableAfter);
        }

        @Override
        PreRoll.Builder skippableAfter(final int skippableAfter) {
            this.skippableAfter = skippableAfter;
            return this;
        }

        @Override
        PreRoll.Builder title(final String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        PreRoll.Builder uid(final String uid) {
            if (uid == null) {
                throw new NullPointerException("Null uid");
            }
            this.uid = uid;
            return this;
        }

        @Override
        PreRoll.Builder video(final VideoUrl video) {
            if (video == null) {
                throw new NullPointerException("Null video");
            }
            this.video = video;
            return this;
        }
    }
}
