/*
 * Immutable wrapper around a single required Drm setting. Its Builder's setter rejects null at
 * once, and build fails with IllegalStateException while drm is unset.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PlayerConfig extends PlayerConfig {

    private final Drm drm;

    $$AutoValue_PlayerConfig(final Drm drm) {
        if (drm == null) {
            throw new NullPointerException("Null drm");
        }
        this.drm = drm;
    }

    @Override
    @SerializedName("drm")
    public Drm drm() {
        return drm;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PlayerConfig) {
            final PlayerConfig config = (PlayerConfig) other;
            return drm.equals(config.drm());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With one property, the hash is just drm's hash XOR 1000003; for example, a drm hash of 0
        // yields 1000003.
        return drm.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "PlayerConfig{drm=" + drm + "}";
    }

    static class Builder extends PlayerConfig.Builder {

        private Drm drm;

        @Override
        public PlayerConfig build() {
            // The missing-name string has the same form as in the multi-property builders, so the
            // message reads "Missing required properties: drm".
            String missing = "";
            if (drm == null) {
                missing += " drm";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PlayerConfig(drm);
        }

        @Override
        public PlayerConfig.Builder drm(final Drm drm) {
            if (drm == null) {
                throw new NullPointerException("Null drm");
            }
            this.drm = drm;
            return this;
        }
    }
}
