/*
 * Keeps sixteen long values built once at class load, some exposed through getters on INSTANCE;
 * emValue1 comes from w_2.f with an int and the rest from w_2.d with doubles.
 */
package design.tokens;

import m1.w_2;

public final class EmTokens {
    /**
     * Built with f from the int 0, unlike its neighbours, which pass doubles to d.
     */
    private static final long emValue1 = w_2.f(0);
    private static final long emValue10 = w_2.d(1.5d);
    /**
     * emValue11 to emValue16 take negative arguments, from -0.08 down to -0.45; emValue2 to
     * emValue10 are positive.
     */
    private static final long emValue11 = w_2.d(-0.08d);
    private static final long emValue12 = w_2.d(-0.23d);
    private static final long emValue13 = w_2.d(-0.26d);
    private static final long emValue14 = w_2.d(-0.31d);
    private static final long emValue15 = w_2.d(-0.43d);
    private static final long emValue16 = w_2.d(-0.45d);
    private static final long emValue2 = w_2.d(0.06d);
    private static final long emValue3 = w_2.d(0.1d);
    private static final long emValue4 = w_2.d(0.15d);
    private static final long emValue5 = w_2.d(0.25d);
    private static final long emValue6 = w_2.d(0.28d);
    private static final long emValue7 = w_2.d(0.38d);
    private static final long emValue8 = w_2.d(0.4d);
    private static final long emValue9 = w_2.d(0.5d);

    public static final EmTokens INSTANCE = new EmTokens();

    private EmTokens() {
    }

    public final long getEmValue1() {
        return emValue1;
    }

    public final long getEmValue3() {
        return emValue3;
    }

    public final long getEmValue4() {
        return emValue4;
    }

    public final long getEmValue5() {
        return emValue5;
    }

    public final long getEmValue8() {
        return emValue8;
    }

    public final long getEmValue9() {
        return emValue9;
    }
}
