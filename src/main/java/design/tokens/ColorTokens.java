/*
 * Holds a fixed table of long values, each produced once during class initialization by passing a
 * literal to v0_2.d or v0_2.b, and exposes them through instance getters on the single INSTANCE
 * object. Fields are private static final, so every getter returns the same value for the life of
 * the class and callers cannot replace it. The constructor is private and empty, so INSTANCE
 * serves only as the handle through which callers reach the getters, and no call order is
 * required.
 */
package design.tokens;

import w0.v0_2;

public final class ColorTokens {
    /**
     * Fields are declared in string order of their names (1, 10, 11 … 19, 2, 20 …), not numeric
     * order; since each initializer is independent, reordering them changes no value.
     */
    private static final long colorValue1 = v0_2.d(4294952132L);
    private static final long colorValue10 = v0_2.d(4294959585L);
    private static final long colorValue11 = v0_2.d(4294960816L);
    private static final long colorValue12 = v0_2.d(4294886759L);
    private static final long colorValue13 = v0_2.d(4294288931L);
    private static final long colorValue14 = v0_2.d(4292051968L);
    private static final long colorValue15 = v0_2.d(4289818112L);
    private static final long colorValue16 = v0_2.d(4287650048L);
    private static final long colorValue17 = v0_2.d(4285416448L);
    private static final long colorValue18 = v0_2.d(4283182848L);
    private static final long colorValue19 = v0_2.d(4280949248L);
    private static final long colorValue2 = v0_2.d(4294414737L);
    private static final long colorValue20 = v0_2.d(4294964184L);
    private static final long colorValue21 = v0_2.d(4290965941L);
    private static final long colorValue22 = v0_2.d(4287946112L);
    private static final long colorValue23 = v0_2.d(4285319505L);
    private static final long colorValue24 = v0_2.d(4283020586L);
    private static final long colorValue25 = v0_2.d(4281049353L);
    private static final long colorValue26 = v0_2.d(4280320516L);
    private static final long colorValue27 = v0_2.d(4279657216L);
    private static final long colorValue28 = v0_2.d(4279190528L);
    private static final long colorValue29 = v0_2.d(4278723840L);
    private static final long colorValue3 = v0_2.d(4294538099L);
    private static final long colorValue30 = v0_2.d(4292933849L);
    private static final long colorValue31 = v0_2.d(4290770163L);
    private static final long colorValue32 = v0_2.d(4287488736L);
    private static final long colorValue33 = v0_2.d(4285318852L);
    private static final long colorValue34 = v0_2.d(4283411112L);
    private static final long colorValue35 = v0_2.d(4281765516L);
    private static final long colorValue36 = v0_2.d(4280513137L);
    private static final long colorValue37 = v0_2.d(4279457365L);
    private static final long colorValue38 = v0_2.d(4278729273L);
    private static final long colorValue39 = v0_2.d(4278328862L);
    private static final long colorValue4 = v0_2.d(4294596182L);
    private static final long colorValue40 = v0_2.d(4292803321L);
    private static final long colorValue41 = v0_2.d(4293256677L);
    private static final long colorValue42 = v0_2.d(4292467161L);
    private static final long colorValue43 = v0_2.d(4291611852L);
    private static final long colorValue44 = v0_2.d(4289901234L);
    private static final long colorValue45 = v0_2.d(4288190616L);
    private static final long colorValue46 = v0_2.d(4286545791L);
    private static final long colorValue47 = v0_2.d(4284835173L);
    private static final long colorValue48 = v0_2.d(4283190348L);
    /**
     * Holds the same literal as colorValue78 and colorValue92; the three are separate fields, so
     * editing one leaves the others unchanged.
     */
    private static final long colorValue49 = v0_2.d(4281479730L);
    /**
     * Holds the same literal as colorValue72, but in its own field, so the two must be edited
     * together to stay equal.
     */
    private static final long colorValue5 = v0_2.d(4293863721L);
    private static final long colorValue50 = v0_2.d(4280690214L);
    private static final long colorValue51 = v0_2.d(4279834905L);
    private static final long colorValue52 = v0_2.d(4294375158L);
    /**
     * The largest literal in the table; every d argument here is at most this value, so each fits
     * in 32 unsigned bits.
     */
    private static final long colorValue53 = v0_2.d(4294967295L);
    private static final long colorValue54 = v0_2.d(4278190080L);
    private static final long colorValue55 = v0_2.d(4287042887L);
    /**
     * Literals above 2147483647, the int maximum, need the L suffix and go through d; ones that
     * fit in an int, such as 16777215 here, go through b instead.
     */
    private static final long colorValue56 = v0_2.b(16777215);
    private static final long colorValue57 = v0_2.b(872415231);
    /**
     * 2164260863L exceeds the int maximum, so d is required even though its neighbours
     * colorValue56 and colorValue57 use b.
     */
    private static final long colorValue58 = v0_2.d(2164260863L);
    private static final long colorValue59 = v0_2.d(3019898879L);
    /**
     * colorValue6, colorValue71 and colorValue90 are all built from 4293132288L; each is its own
     * field and must be edited separately to keep them equal.
     */
    private static final long colorValue6 = v0_2.d(4293132288L);
    private static final long colorValue60 = v0_2.d(3439329279L);
    /**
     * colorValue61 through colorValue64 fit in an int (the largest, 1929379840, is below
     * 2147483647), so they use b.
     */
    private static final long colorValue61 = v0_2.b(436207616);
    private static final long colorValue62 = v0_2.b(855638016);
    private static final long colorValue63 = v0_2.b(1711276032);
    private static final long colorValue64 = v0_2.b(1929379840);
    /**
     * 2147483648L is one past the int maximum, so it cannot be an int literal and must use d;
     * colorValue65 through colorValue69 all take this route.
     */
    private static final long colorValue65 = v0_2.d(2147483648L);
    private static final long colorValue66 = v0_2.d(2566914048L);
    private static final long colorValue67 = v0_2.d(3003121664L);
    private static final long colorValue68 = v0_2.d(3422552064L);
    private static final long colorValue69 = v0_2.d(3858759680L);
    private static final long colorValue7 = v0_2.d(4290117632L);
    private static final long colorValue70 = v0_2.d(2574042820L);
    private static final long colorValue71 = v0_2.d(4293132288L);
    private static final long colorValue72 = v0_2.d(4293863721L);
    /**
     * Same literal as colorValue84.
     */
    private static final long colorValue73 = v0_2.d(4289374890L);
    private static final long colorValue74 = v0_2.d(4287993237L);
    private static final long colorValue75 = v0_2.d(4291011950L);
    private static final long colorValue76 = v0_2.d(4289433944L);
    private static final long colorValue77 = v0_2.d(4292921757L);
    private static final long colorValue78 = v0_2.d(4281479730L);
    private static final long colorValue79 = v0_2.d(4293651435L);
    private static final long colorValue8 = v0_2.d(4287168512L);
    private static final long colorValue80 = v0_2.d(4280959070L);
    private static final long colorValue81 = v0_2.d(4280163870L);
    private static final long colorValue82 = v0_2.d(4291105576L);
    private static final long colorValue83 = v0_2.d(4289138722L);
    private static final long colorValue84 = v0_2.d(4289374890L);
    private static final long colorValue85 = v0_2.d(4287488682L);
    private static final long colorValue86 = v0_2.d(4279795861L);
    private static final long colorValue87 = v0_2.d(4279789945L);
    private static final long colorValue88 = v0_2.d(4278212500L);
    private static final long colorValue89 = v0_2.d(4279256952L);
    private static final long colorValue9 = v0_2.d(4284153856L);
    private static final long colorValue90 = v0_2.d(4293132288L);
    private static final long colorValue91 = v0_2.d(4288151552L);
    private static final long colorValue92 = v0_2.d(4281479730L);
    private static final long colorValue93 = v0_2.d(4294505450L);
    private static final long colorValue94 = v0_2.d(4278233708L);
    /**
     * Declared after every field, so all values are already assigned when the constructor runs; a
     * constructor that read fields from above this line would otherwise see zeros.
     */
    public static final ColorTokens INSTANCE = new ColorTokens();

    /**
     * Private so INSTANCE remains the sole instance this class creates.
     */
    private ColorTokens() {
    }

    /**
     * Getters read static fields, so the result does not depend on the reference they are called
     * through; every call returns the value fixed at class initialization.
     */
    public final long getColorValue53() {
        return colorValue53;
    }

    public final long getColorValue94() {
        return colorValue94;
    }

    /**
     * Same value as getColorValue49 and getColorValue78 because the three fields share one
     * literal.
     */
    public final long getColorValue92() {
        return colorValue92;
    }

    /**
     * Same value as getColorValue6 and getColorValue71.
     */
    public final long getColorValue90() {
        return colorValue90;
    }

    public final long getColorValue93() {
        return colorValue93;
    }

    public final long getColorValue91() {
        return colorValue91;
    }

    public final long getColorValue86() {
        return colorValue86;
    }

    public final long getColorValue88() {
        return colorValue88;
    }

    public final long getColorValue89() {
        return colorValue89;
    }

    public final long getColorValue87() {
        return colorValue87;
    }

    /**
     * Returns the same long as getColorValue6 and getColorValue90.
     */
    public final long getColorValue71() {
        return colorValue71;
    }

    /**
     * Shares its literal with colorValue5.
     */
    public final long getColorValue72() {
        return colorValue72;
    }

    public final long getColorValue81() {
        return colorValue81;
    }

    public final long getColorValue75() {
        return colorValue75;
    }

    public final long getColorValue76() {
        return colorValue76;
    }

    public final long getColorValue77() {
        return colorValue77;
    }

    public final long getColorValue85() {
        return colorValue85;
    }

    /**
     * Equals getColorValue49 and getColorValue92.
     */
    public final long getColorValue78() {
        return colorValue78;
    }

    public final long getColorValue79() {
        return colorValue79;
    }

    public final long getColorValue82() {
        return colorValue82;
    }

    public final long getColorValue83() {
        return colorValue83;
    }

    /**
     * Equals getColorValue73; both fields use 4289374890L.
     */
    public final long getColorValue84() {
        return colorValue84;
    }

    public final long getColorValue73() {
        return colorValue73;
    }

    public final long getColorValue74() {
        return colorValue74;
    }

    public final long getColorValue10() {
        return colorValue10;
    }

    public final long getColorValue2() {
        return colorValue2;
    }

    public final long getColorValue11() {
        return colorValue11;
    }

    public final long getColorValue3() {
        return colorValue3;
    }

    public final long getColorValue12() {
        return colorValue12;
    }

    /**
     * Equals getColorValue71 and getColorValue90.
     */
    public final long getColorValue6() {
        return colorValue6;
    }

    public final long getColorValue13() {
        return colorValue13;
    }

    public final long getColorValue7() {
        return colorValue7;
    }

    public final long getColorValue14() {
        return colorValue14;
    }

    public final long getColorValue8() {
        return colorValue8;
    }

    public final long getColorValue15() {
        return colorValue15;
    }

    public final long getColorValue40() {
        return colorValue40;
    }

    public final long getColorValue16() {
        return colorValue16;
    }

    public final long getColorValue31() {
        return colorValue31;
    }

    public final long getColorValue17() {
        return colorValue17;
    }

    public final long getColorValue32() {
        return colorValue32;
    }

    public final long getColorValue55() {
        return colorValue55;
    }

    public final long getColorValue36() {
        return colorValue36;
    }

    public final long getColorValue30() {
        return colorValue30;
    }

    public final long getColorValue38() {
        return colorValue38;
    }

    public final long getColorValue22() {
        return colorValue22;
    }

    /**
     * Backed by v0_2.b rather than d, like colorValue56, 57, 62, 63 and 64, because its literal
     * fits in an int.
     */
    public final long getColorValue61() {
        return colorValue61;
    }

    public final long getColorValue25() {
        return colorValue25;
    }

    public final long getColorValue62() {
        return colorValue62;
    }

    public final long getColorValue26() {
        return colorValue26;
    }

    public final long getColorValue63() {
        return colorValue63;
    }

    public final long getColorValue28() {
        return colorValue28;
    }

    public final long getColorValue64() {
        return colorValue64;
    }

    public final long getColorValue52() {
        return colorValue52;
    }

    /**
     * First of the d-built values in the 65 to 69 run; 2147483648L is exactly 2147483647 + 1.
     */
    public final long getColorValue65() {
        return colorValue65;
    }

    public final long getColorValue41() {
        return colorValue41;
    }

    public final long getColorValue66() {
        return colorValue66;
    }

    public final long getColorValue42() {
        return colorValue42;
    }

    public final long getColorValue67() {
        return colorValue67;
    }

    public final long getColorValue43() {
        return colorValue43;
    }

    public final long getColorValue68() {
        return colorValue68;
    }

    public final long getColorValue44() {
        return colorValue44;
    }

    public final long getColorValue69() {
        return colorValue69;
    }

    public final long getColorValue45() {
        return colorValue45;
    }

    public final long getColorValue70() {
        return colorValue70;
    }

    public final long getColorValue46() {
        return colorValue46;
    }

    /**
     * Built with b from 16777215, the smallest literal in the table.
     */
    public final long getColorValue56() {
        return colorValue56;
    }

    public final long getColorValue47() {
        return colorValue47;
    }

    public final long getColorValue57() {
        return colorValue57;
    }

    public final long getColorValue48() {
        return colorValue48;
    }

    public final long getColorValue58() {
        return colorValue58;
    }

    /**
     * Equals getColorValue78 and getColorValue92.
     */
    public final long getColorValue49() {
        return colorValue49;
    }

    public final long getColorValue59() {
        return colorValue59;
    }

    public final long getColorValue50() {
        return colorValue50;
    }

    public final long getColorValue60() {
        return colorValue60;
    }

    public final long getColorValue51() {
        return colorValue51;
    }

    public final long getColorValue54() {
        return colorValue54;
    }
}
