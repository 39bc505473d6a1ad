/*
 * Stores twenty-one long values built once at class initialization and returned by getters on the
 * single INSTANCE. The first three come from w_2.d with fractional doubles (1.3, 1.4, 1.5) and the
 * rest from w_2.f with whole numbers from 13 to 68, the same two factories EmTokens and
 * TextSizeTokens use.
 */
package design.tokens;

import m1.w_2;

public final class LineHeightTokens {
    /**
     * Suffixes 1 to 3 hold the fractional arguments and use d; every suffix from 4 up uses f with
     * an int.
     */
    private static final long lineHeightValue1 = w_2.d(1.3d);
    private static final long lineHeightValue10 = w_2.f(24);
    private static final long lineHeightValue11 = w_2.f(25);
    private static final long lineHeightValue12 = w_2.f(28);
    private static final long lineHeightValue13 = w_2.f(32);
    private static final long lineHeightValue15 = w_2.f(36);
    private static final long lineHeightValue18 = w_2.f(44);
    private static final long lineHeightValue19 = w_2.f(52);
    private static final long lineHeightValue2 = w_2.d(1.4d);
    private static final long lineHeightValue20 = w_2.f(64);
    private static final long lineHeightValue21 = w_2.f(68);
    private static final long lineHeightValue3 = w_2.d(1.5d);
    /**
     * From lineHeightValue4 on, arguments rise with the suffix: 13 for 4, 24 for 10, 68 for 21.
     */
    private static final long lineHeightValue4 = w_2.f(13);
    private static final long lineHeightValue5 = w_2.f(16);
    private static final long lineHeightValue6 = w_2.f(18);
    private static final long lineHeightValue7 = w_2.f(20);
    private static final long lineHeightValue8 = w_2.f(21);
    private static final long lineHeightValue9 = w_2.f(22);
    private static final long lineHeightValue14 = w_2.f(34);
    private static final long lineHeightValue16 = w_2.f(40);
    private static final long lineHeightValue17 = w_2.f(41);

    public static final LineHeightTokens INSTANCE = new LineHeightTokens();

    private LineHeightTokens() {
    }

    /**
     * Returns w_2.f(16); like every getter here it reads a static field fixed at class load.
     */
    public final long getLineHeightValue5() {
        return lineHeightValue5;
    }

    public final long getLineHeightValue7() {
        return lineHeightValue7;
    }

    public final long getLineHeightValue10() {
        return lineHeightValue10;
    }

    public final long getLineHeightValue12() {
        return lineHeightValue12;
    }

    public final long getLineHeightValue13() {
        return lineHeightValue13;
    }

    public final long getLineHeightValue15() {
        return lineHeightValue15;
    }

    public final long getLineHeightValue18() {
        return lineHeightValue18;
    }

    public final long getLineHeightValue19() {
        return lineHeightValue19;
    }

    public final long getLineHeightValue20() {
        return lineHeightValue20;
    }
}
