/*
 * Offers two list spacing modes, tight and loose, collected into a static entries list when the
 * class loads.
 */
package card.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Spacing modes.
 */
public enum ListSpacing {
    TIGHT,
    LOOSE;

    private static final EnumEntries<ListSpacing> ENTRIES;

    static {
        ListSpacing[] values;
        values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
