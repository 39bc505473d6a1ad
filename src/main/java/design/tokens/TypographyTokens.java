/*
 * Caches three j1.k_2 values from k_2.b at class load; j1.k_2 is a different type from the c1.k_2
 * in ShapeTokens.
 */
package design.tokens;

import j1.k_2;

public final class TypographyTokens {
    private static final k_2 typographyValue1 = k_2.b.d();
    private static final k_2 typographyValue2 = k_2.b.b();
    private static final k_2 typographyValue3 = k_2.b.c();

    public static final TypographyTokens INSTANCE = new TypographyTokens();

    private TypographyTokens() {
    }

    public final k_2 getTypographyValue3() {
        return typographyValue3;
    }
}
