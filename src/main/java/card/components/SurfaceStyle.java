/*
 * Two surface styles, standard and neutral, as enum constants with a static entries list built at
 * class load.
 */
package card.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Surface styles.
 */
public enum SurfaceStyle {
    STANDARD,
    NEUTRAL;

    private static final EnumEntries<SurfaceStyle> ENTRIES;

    static {
        SurfaceStyle[] values;
        values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
