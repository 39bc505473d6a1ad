/*
 * Lists three content emphasis options, one for dark media, one for light media and a muted one,
 * with entries gathered once at class load.
 */
package card.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Content emphasis options.
 */
public enum ContentEmphasis {
    ON_MEDIA_DARK,
    ON_MEDIA_LIGHT,
    MUTED;

    private static final EnumEntries<ContentEmphasis> ENTRIES;

    static {
        ContentEmphasis[] values;
        values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
