/*
 * Value holding a page of search results: a required list of Media items and an int next value.
 * Its package-private Builder demands both values before building.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_SearchResult extends SearchResult {

    private final List<Media> items;
    private final int next;

    $$AutoValue_SearchResult(final List<Media> items, final int next) {
        if (items == null) {
            throw new NullPointerException("Null items");
        }
        // The list reference is stored as passed, without copying. The same list object is
        // returned by items() and used by equals and hashCode.
        this.items = items;
        this.next = next;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof SearchResult) {
            final SearchResult result = (SearchResult) other;
            // List.equals compares elements pairwise in order, so two results with the same items
            // in a different order are not equal.
            return items.equals(result.items()) && next == result.next();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // An empty list hashes to 1 under the List contract. With next set to 0, the hash is
        // therefore (1 ^ 1000003) * 1000003, computed in int arithmetic.
        return (items.hashCode() ^ 1000003) * 1000003 ^ next;
    }

    @Override
    @SerializedName("items")
    public List<Media> items() {
        return items;
    }

    @Override
    @SerializedName("next")
    public int next() {
        return next;
    }

    @Override
    public String toString() {
        return "SearchResult{items=" + items + ", next=" + next + "}";
    }

    static class Builder extends SearchResult.Builder {

        private List<Media> items;
        /**
         * An Integer rather than an int, so that an unset next blocks build instead of silently
         * becoming 0.
         */
        private Integer next;

        @Override
        SearchResult build() {
            String missing = "";
            if (items == null) {
                missing += " items";
            }
            if (next == null) {
                missing += " next";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_SearchResult(items, next);
        }

        @Override
        SearchResult.Builder items(final List<Media> items) {
            if (items == null) {
                throw new NullPointerException("Null items");
            }
            this.items = items;
            return this;
        }

        @Override
        SearchResult.Builder next(final int next) {
            this.next = next;
            return this;
        }
    }
}
