/*
 * Supplies default text colours for a row component through a single shared instance.
 * rowTextColors takes four colours and a $default bit mask. Each set bit replaces the matching
 * argument with a colour read from the current AppTheme palette, and the four results are packed
 * into a RowComponentColors. The work sits between composer.U with key 177616128 and composer.J,
 * with an optional trace span inside.
 */
package card.components;

import app.theme.runway.AppTheme;

import runtime.Composer;
import runtime.ComposerKt;

public final class RowComponentDefaults {
    public static final int $stable;

    public static final RowComponentDefaults INSTANCE;

    static {
        $stable = 0;
        INSTANCE = new RowComponentDefaults();
    }

    private RowComponentDefaults() {
    }

    public final RowComponentColors rowTextColors(long overlineColor, long titleColor, long subtitleColor, long bodyColor, Composer composer, int $changed, int $default) {
        long overlineColor2;
        long titleColor2;
        long subtitleColor2;
        long bodyColor2;

        composer.U(177616128);

        // Bit 1 selects overline, 2 title, 4 subtitle and 8 body. For example, $default = 5 takes
        // overline and subtitle from the theme's primary colour and keeps the passed title and
        // body. A default title would come from the secondary colour instead.
        if ((1 & $default) != 0) {
            overlineColor2 = AppTheme.INSTANCE.get(composer, AppTheme.LocalColors).colors().primary();
        } else {
            overlineColor2 = overlineColor;
        }
        if ((2 & $default) != 0) {
            titleColor2 = AppTheme.INSTANCE.get(composer, AppTheme.LocalColors).colors().secondary();
        } else {
            titleColor2 = titleColor;
        }
        if ((4 & $default) != 0) {
            subtitleColor2 = AppTheme.INSTANCE.get(composer, AppTheme.LocalColors).colors().primary();
        } else {
            subtitleColor2 = subtitleColor;
        }
        if ((8 & $default) != 0) {
            bodyColor2 = AppTheme.INSTANCE.get(composer, AppTheme.LocalColors).colors().primary();
        } else {
            bodyColor2 = bodyColor;
        }
        // The trace span starts only after all defaults are resolved and ends just before J, so it
        // covers only the object construction.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(177616128, $changed, -1, "com.example.runway.components.RowComponentDefaults.rowTextColors (RowComponents.kt:72)");
        }
        RowComponentColors rowComponentColors = new RowComponentColors(overlineColor2, titleColor2, subtitleColor2, bodyColor2, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.J();
        return rowComponentColors;
    }
}
