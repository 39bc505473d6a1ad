/*
 * Immutable usage record tying an item id to an item type and a usage type, all three required and
 * non-null. It has no Builder of its own, so instances come through the constructor. The
 * constructor checks its arguments in the order itemId, itemType, usageType and names the first
 * null one. Equality and hashing use all three properties.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Stat extends Stat {

    private final String itemId;
    private final ItemType itemType;
    private final UsageType usageType;

    $$AutoValue_Stat(final String itemId, final ItemType itemType, final UsageType usageType) {
        if (itemId == null) {
            throw new NullPointerException("Null itemId");
        }
        this.itemId = itemId;
        if (itemType == null) {
            throw new NullPointerException("Null itemType");
        }
        this.itemType = itemType;
        if (usageType == null) {
            throw new NullPointerException("Null usageType");
        }
        this.usageType = usageType;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Stat) {
            final Stat stat = (Stat) other;
            // Compares through the Stat accessors, so the other object may be any Stat subtype.
            // The two type fields are compared with their own equals.
            return itemId.equals(stat.itemId()) && itemType.equals(stat.itemType())
                    && usageType.equals(stat.usageType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((itemId.hashCode() ^ 1000003) * 1000003 ^ itemType.hashCode()) * 1000003 ^ usageType.hashCode();
    }

    @Override
    @SerializedName("itemId")
    public String itemId() {
        return itemId;
    }

    @Override
    @SerializedName("itemType")
    public ItemType itemType() {
        return itemType;
    }

    @Override
    public String toString() {
        return "Stat{itemId=" + itemId + ", itemType=" + itemType + ", usageType=" + usageType + "}";
    }

    @Override
    @SerializedName("usageType")
    public UsageType usageType() {
        return usageType;
    }
}
