/*
 * Holds twenty-two long values made once at class load by passing whole-number literals to w_2.f,
 * and returns them through getters on the single INSTANCE. Arguments rise with the suffix, from 11
 * for textSizeValue1 to 64 for textSizeValue22, so a larger suffix always means a larger argument.
 */
package design.tokens;

import m1.w_2;

public final class TextSizeTokens {
    /**
     * Declared in string order of names; suffixes 14, 16, 17, 19 and 20 come after textSizeValue9
     * at the end.
     */
    private static final long textSizeValue1 = w_2.f(11);
    private static final long textSizeValue10 = w_2.f(22);
    private static final long textSizeValue11 = w_2.f(24);
    private static final long textSizeValue12 = w_2.f(28);
    private static final long textSizeValue13 = w_2.f(32);
    private static final long textSizeValue15 = w_2.f(36);
    /**
     * Steps are uneven at the top: 44, 45, 48, 56, 57, 64 for suffixes 17 to 22.
     */
    private static final long textSizeValue18 = w_2.f(45);
    private static final long textSizeValue2 = w_2.f(12);
    private static final long textSizeValue21 = w_2.f(57);
    private static final long textSizeValue22 = w_2.f(64);
    private static final long textSizeValue3 = w_2.f(13);
    private static final long textSizeValue4 = w_2.f(14);
    private static final long textSizeValue5 = w_2.f(15);
    private static final long textSizeValue6 = w_2.f(16);
    private static final long textSizeValue7 = w_2.f(17);
    private static final long textSizeValue8 = w_2.f(18);
    private static final long textSizeValue9 = w_2.f(20);
    private static final long textSizeValue14 = w_2.f(34);
    private static final long textSizeValue16 = w_2.f(40);
    private static final long textSizeValue17 = w_2.f(44);
    private static final long textSizeValue19 = w_2.f(48);
    private static final long textSizeValue20 = w_2.f(56);

    public static final TextSizeTokens INSTANCE = new TextSizeTokens();

    private TextSizeTokens() {
    }

    /**
     * Returns w_2.f(11), the smallest argument; each getter reads a static field that never
     * changes after class load.
     */
    public final long getTextSizeValue1() {
        return textSizeValue1;
    }

    public final long getTextSizeValue2() {
        return textSizeValue2;
    }

    public final long getTextSizeValue4() {
        return textSizeValue4;
    }

    public final long getTextSizeValue6() {
        return textSizeValue6;
    }

    public final long getTextSizeValue10() {
        return textSizeValue10;
    }

    public final long getTextSizeValue11() {
        return textSizeValue11;
    }

    public final long getTextSizeValue12() {
        return textSizeValue12;
    }

    public final long getTextSizeValue13() {
        return textSizeValue13;
    }

    public final long getTextSizeValue15() {
        return textSizeValue15;
    }

    public final long getTextSizeValue18() {
        return textSizeValue18;
    }

    /**
     * Returns w_2.f(57); textSizeValue22, built from 64, has the larger argument.
     */
    public final long getTextSizeValue21() {
        return textSizeValue21;
    }
}
