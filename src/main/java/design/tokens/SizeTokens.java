/*
 * Holds five float values from h_2.g, 1.0f to 4.0f, built once at class load and read through
 * getters on INSTANCE.
 */
package design.tokens;

import m1.h_2;

public final class SizeTokens {
    private static final float sizeValue1 = h_2.g(1.0f);
    /**
     * Created before sizeValue2 to sizeValue5 are assigned; a constructor reading those fields
     * would see 0.0f, but getters run after initialization ends.
     */
    public static final SizeTokens INSTANCE = new SizeTokens();
    private static final float sizeValue2 = h_2.g(1.5f);
    private static final float sizeValue3 = h_2.g(2.0f);
    private static final float sizeValue4 = h_2.g(3.0f);
    private static final float sizeValue5 = h_2.g(4.0f);

    private SizeTokens() {
    }

    public final float getSizeValue1() {
        return sizeValue1;
    }

    public final float getSizeValue2() {
        return sizeValue2;
    }

    public final float getSizeValue3() {
        return sizeValue3;
    }

    public final float getSizeValue4() {
        return sizeValue4;
    }

    public final float getSizeValue5() {
        return sizeValue5;
    }
}
