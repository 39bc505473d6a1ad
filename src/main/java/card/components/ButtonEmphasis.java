/*
 * Gives the two button emphasis levels, primary and secondary; the static block turns values()
 * into an entries list once.
 */
package card.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Emphasis options.
 */
public enum ButtonEmphasis {
    PRIMARY,
    SECONDARY;

    private static final EnumEntries<ButtonEmphasis> ENTRIES;

    static {
        ButtonEmphasis[] values;
        values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
