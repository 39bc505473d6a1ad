/*
 * Lists the two border styles, solid and dashed, and wraps values() into a static entries list
 * when the class loads.
 */
package card.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Border styles.
 */
public enum BorderStyle {
    SOLID,
    DASHED;

    private static final EnumEntries<BorderStyle> ENTRIES;

    static {
        BorderStyle[] values;
        values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
