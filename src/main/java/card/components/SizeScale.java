/*
 * Three size choices, small, medium and large, with entries wrapped once from values() in the
 * static initialiser.
 */
package card.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Size options.
 */
public enum SizeScale {
    SMALL,
    MEDIUM,
    LARGE;

    private static final EnumEntries<SizeScale> ENTRIES;

    static {
        SizeScale[] values;
        values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
