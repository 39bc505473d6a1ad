/*
 * Holds ten float values from h_2.g, rising from 0.0f to 28.0f and then 800.0f, built once at
 * class load and read through getters on INSTANCE.
 */
package design.tokens;

import m1.h_2;

public final class SpacingTokens {
    /**
     * Created first, before any spacing field is assigned; the empty constructor reads none of
     * them, and a getter called after class initialization sees the final values.
     */
    public static final SpacingTokens INSTANCE = new SpacingTokens();
    private static final float spacingValue1 = h_2.g(0.0f);
    private static final float spacingValue2 = h_2.g(4.0f);
    private static final float spacingValue3 = h_2.g(6.0f);
    private static final float spacingValue4 = h_2.g(8.0f);
    private static final float spacingValue5 = h_2.g(12.0f);
    private static final float spacingValue6 = h_2.g(16.0f);
    private static final float spacingValue7 = h_2.g(20.0f);
    private static final float spacingValue8 = h_2.g(24.0f);
    private static final float spacingValue9 = h_2.g(28.0f);
    /**
     * 800.0f is far above 28.0f, the argument of spacingValue9 and the next largest.
     */
    private static final float spacingValue10 = h_2.g(800.0f);

    private SpacingTokens() {
    }

    public final float getSpacingValue2() {
        return spacingValue2;
    }

    public final float getSpacingValue4() {
        return spacingValue4;
    }

    public final float getSpacingValue5() {
        return spacingValue5;
    }

    public final float getSpacingValue6() {
        return spacingValue6;
    }

    public final float getSpacingValue7() {
        return spacingValue7;
    }

    public final float getSpacingValue9() {
        return spacingValue9;
    }

    public final float getSpacingValue10() {
        return spacingValue10;
    }
}
