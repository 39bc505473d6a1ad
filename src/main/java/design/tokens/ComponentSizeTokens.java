/*
 * Holds a fixed set of float values, each computed once at class initialization by passing a
 * whole-number literal to h_2.g, and hands them out through instance getters on INSTANCE. The
 * fields are private static final, so the values cannot change after class loading, and INSTANCE,
 * declared after them, is built only once all are assigned.
 */
package design.tokens;

import m1.h_2;

public final class ComponentSizeTokens {
    /**
     * Arguments are int literals, whereas PaddingTokens, SpacingTokens and SizeTokens pass float
     * literals to the same h_2.g.
     */
    private static final float componentSizeValue1 = h_2.g(0);
    private static final float componentSizeValue10 = h_2.g(24);
    private static final float componentSizeValue11 = h_2.g(32);
    private static final float componentSizeValue12 = h_2.g(40);
    private static final float componentSizeValue13 = h_2.g(48);
    /**
     * Suffixes skip some numbers in this first block; componentSizeValue14, 16, 18, 20, 23, 27, 29
     * and 30 are declared after componentSizeValue9 further down.
     */
    private static final float componentSizeValue15 = h_2.g(64);
    private static final float componentSizeValue17 = h_2.g(80);
    private static final float componentSizeValue19 = h_2.g(96);
    private static final float componentSizeValue2 = h_2.g(1);
    private static final float componentSizeValue21 = h_2.g(112);
    private static final float componentSizeValue22 = h_2.g(120);
    private static final float componentSizeValue24 = h_2.g(152);
    private static final float componentSizeValue25 = h_2.g(160);
    private static final float componentSizeValue26 = h_2.g(176);
    private static final float componentSizeValue28 = h_2.g(320);
    private static final float componentSizeValue3 = h_2.g(2);
    private static final float componentSizeValue4 = h_2.g(4);
    private static final float componentSizeValue5 = h_2.g(6);
    private static final float componentSizeValue6 = h_2.g(8);
    /**
     * Suffix order does not track size order here: componentSizeValue7 gets 16 while
     * componentSizeValue8 gets 12, so getComponentSizeValue7 returns the value built from the
     * larger argument.
     */
    private static final float componentSizeValue7 = h_2.g(16);
    private static final float componentSizeValue8 = h_2.g(12);
    private static final float componentSizeValue9 = h_2.g(20);
    private static final float componentSizeValue14 = h_2.g(56);
    private static final float componentSizeValue16 = h_2.g(72);
    private static final float componentSizeValue18 = h_2.g(88);
    private static final float componentSizeValue20 = h_2.g(104);
    private static final float componentSizeValue23 = h_2.g(128);
    private static final float componentSizeValue27 = h_2.g(296);
    /**
     * Arguments run from 0 for componentSizeValue1 to 624 for componentSizeValue30, the largest in
     * the class.
     */
    private static final float componentSizeValue29 = h_2.g(360);
    private static final float componentSizeValue30 = h_2.g(624);

    public static final ComponentSizeTokens INSTANCE = new ComponentSizeTokens();

    private ComponentSizeTokens() {
    }

    /**
     * Returns h_2.g(0), built from the smallest argument; every getter reads a static field, so
     * the INSTANCE it is called on does not affect the result.
     */
    public final float getComponentSizeValue1() {
        return componentSizeValue1;
    }

    public final float getComponentSizeValue2() {
        return componentSizeValue2;
    }

    public final float getComponentSizeValue3() {
        return componentSizeValue3;
    }

    public final float getComponentSizeValue4() {
        return componentSizeValue4;
    }

    public final float getComponentSizeValue6() {
        return componentSizeValue6;
    }

    public final float getComponentSizeValue17() {
        return componentSizeValue17;
    }

    public final float getComponentSizeValue19() {
        return componentSizeValue19;
    }

    public final float getComponentSizeValue21() {
        return componentSizeValue21;
    }

    public final float getComponentSizeValue8() {
        return componentSizeValue8;
    }

    public final float getComponentSizeValue22() {
        return componentSizeValue22;
    }

    public final float getComponentSizeValue24() {
        return componentSizeValue24;
    }

    /**
     * Returns the entry built from 16 even though its suffix is lower than componentSizeValue8,
     * built from 12.
     */
    public final float getComponentSizeValue7() {
        return componentSizeValue7;
    }

    public final float getComponentSizeValue25() {
        return componentSizeValue25;
    }

    public final float getComponentSizeValue26() {
        return componentSizeValue26;
    }

    public final float getComponentSizeValue9() {
        return componentSizeValue9;
    }

    public final float getComponentSizeValue10() {
        return componentSizeValue10;
    }

    public final float getComponentSizeValue11() {
        return componentSizeValue11;
    }

    public final float getComponentSizeValue28() {
        return componentSizeValue28;
    }

    public final float getComponentSizeValue12() {
        return componentSizeValue12;
    }

    public final float getComponentSizeValue13() {
        return componentSizeValue13;
    }

    public final float getComponentSizeValue15() {
        return componentSizeValue15;
    }
}
