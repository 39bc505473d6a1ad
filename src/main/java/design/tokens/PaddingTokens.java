/*
 * Holds nineteen float values built once at class load by passing float literals to h_2.g, handed
 * out through getters on the single INSTANCE. Arguments rise with the suffix, from 0.0f for
 * paddingValue1 to 96.0f for paddingValue19, so a higher suffix always means a larger argument.
 */
package design.tokens;

import m1.h_2;

public final class PaddingTokens {
    /**
     * Declared in string order of names (1, 10 … 19, 2 … 9); each initializer stands alone, so the
     * order affects no value.
     */
    private static final float paddingValue1 = h_2.g(0.0f);
    private static final float paddingValue10 = h_2.g(32.0f);
    private static final float paddingValue11 = h_2.g(36.0f);
    private static final float paddingValue12 = h_2.g(40.0f);
    private static final float paddingValue13 = h_2.g(48.0f);
    private static final float paddingValue14 = h_2.g(56.0f);
    private static final float paddingValue15 = h_2.g(64.0f);
    private static final float paddingValue16 = h_2.g(72.0f);
    private static final float paddingValue17 = h_2.g(80.0f);
    private static final float paddingValue18 = h_2.g(88.0f);
    private static final float paddingValue19 = h_2.g(96.0f);
    /**
     * Gaps between arguments widen: steps of 2 from 0 to 8, 4 from 8 to 24, then mostly 8 up to
     * 96.
     */
    private static final float paddingValue2 = h_2.g(2.0f);
    private static final float paddingValue3 = h_2.g(4.0f);
    private static final float paddingValue4 = h_2.g(6.0f);
    private static final float paddingValue5 = h_2.g(8.0f);
    private static final float paddingValue6 = h_2.g(12.0f);
    private static final float paddingValue7 = h_2.g(16.0f);
    private static final float paddingValue8 = h_2.g(20.0f);
    private static final float paddingValue9 = h_2.g(24.0f);

    /**
     * Built after every field is assigned; the empty constructor reads none of them anyway.
     */
    public static final PaddingTokens INSTANCE = new PaddingTokens();

    private PaddingTokens() {
    }

    /**
     * Several padding values share arguments with SpacingTokens (paddingValue3 and spacingValue2
     * both use 4.0f) but live in separate fields.
     */
    public final float getPaddingValue1() {
        return paddingValue1;
    }

    public final float getPaddingValue2() {
        return paddingValue2;
    }

    public final float getPaddingValue3() {
        return paddingValue3;
    }

    public final float getPaddingValue4() {
        return paddingValue4;
    }

    public final float getPaddingValue5() {
        return paddingValue5;
    }

    public final float getPaddingValue17() {
        return paddingValue17;
    }

    public final float getPaddingValue18() {
        return paddingValue18;
    }

    public final float getPaddingValue6() {
        return paddingValue6;
    }

    public final float getPaddingValue7() {
        return paddingValue7;
    }

    public final float getPaddingValue8() {
        return paddingValue8;
    }

    public final float getPaddingValue9() {
        return paddingValue9;
    }

    public final float getPaddingValue10() {
        return paddingValue10;
    }

    public final float getPaddingValue11() {
        return paddingValue11;
    }

    public final float getPaddingValue12() {
        return paddingValue12;
    }

    public final float getPaddingValue13() {
        return paddingValue13;
    }
}
