/*
 * Enumerates three indicator styles, a dot and two solid variants, standard and neutral, with
 * their entries cached at class load.
 */
package card.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Indicator styles.
 */
public enum IndicatorStyle {
    DOT,
    SOLID_STANDARD,
    SOLID_NEUTRAL;

    private static final EnumEntries<IndicatorStyle> ENTRIES;

    static {
        IndicatorStyle[] values;
        values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
