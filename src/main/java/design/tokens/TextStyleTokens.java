/*
 * Caches four A_2 values obtained once from A_2.v at class initialization, so repeated getter
 * calls return the same objects rather than calling A_2.v again.
 */
package design.tokens;

import c1.A_2;

public final class TextStyleTokens {
    private static final A_2 textStyleValue1 = A_2.v.d();
    private static final A_2 textStyleValue2 = A_2.v.c();
    private static final A_2 textStyleValue3 = A_2.v.e();
    private static final A_2 textStyleValue4 = A_2.v.a();

    public static final TextStyleTokens INSTANCE = new TextStyleTokens();

    private TextStyleTokens() {
    }

    public final A_2 getTextStyleValue1() {
        return textStyleValue1;
    }

    public final A_2 getTextStyleValue2() {
        return textStyleValue2;
    }
}
