/*
 * Four text scales declared from NORMAL through XXLARGE, with their entries gathered once in a
 * static block.
 */
package card.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Text size options.
 */
public enum TextScale {
    NORMAL,
    LARGE,
    XLARGE,
    XXLARGE;

    private static final EnumEntries<TextScale> ENTRIES;

    static {
        TextScale[] values;
        values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
