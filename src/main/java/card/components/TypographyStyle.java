/*
 * Names eleven text style roles: three headings, two links, a subheading with its subtle form, and
 * two body levels that each have a subtle form. Entries are cached once at class load.
 */
package card.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Text style roles.
 */
public enum TypographyStyle {
    HEADING1,
    HEADING2,
    HEADING3,
    LINK1,
    LINK2,
    SUBHEADING1,
    SUBHEADING1_SUBTLE,
    BODY1,
    BODY1_SUBTLE,
    BODY2,
    BODY2_SUBTLE;

    private static final EnumEntries<TypographyStyle> ENTRIES;

    static {
        TypographyStyle[] values;
        values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
