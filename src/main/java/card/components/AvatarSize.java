/*
 * Defines three avatar sizes, small, medium and large, with an entries list built once from
 * values() at class load.
 */
package card.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Avatar size options.
 */
public enum AvatarSize {
    SMALL,
    MEDIUM,
    LARGE;

    private static final EnumEntries<AvatarSize> ENTRIES;

    static {
        AvatarSize[] values;
        values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
