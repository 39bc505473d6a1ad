/*
 * Holds the two edge placements, leading and trailing, with an entries list built from values()
 * during static initialisation.
 */
package card.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Leading or trailing placement.
 */
public enum EdgeAlignment {
    LEADING,
    TRAILING;

    private static final EnumEntries<EdgeAlignment> ENTRIES;

    static {
        EdgeAlignment[] values;
        values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
