/*
 * Maps five width breakpoints to widths from 208 for XSMALL up to 382 for XLARGE. Each width is
 * passed through h_2.g and stored as the float that getWidthDp returns.
 */
package card.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import m1.h_2;

/**
 * Screen width breakpoints.
 */
public enum ScreenWidthBreakpoint {
    XSMALL(h_2.g(208)),
    SMALL(h_2.g(224)),
    MEDIUM(h_2.g(288)),
    LARGE(h_2.g(343)),
    XLARGE(h_2.g(382));

    private static final EnumEntries<ScreenWidthBreakpoint> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final float widthDp;

    ScreenWidthBreakpoint(float f) {
        this.widthDp = f;
    }

    public final float getWidthDp() {
        return this.widthDp;
    }
}
