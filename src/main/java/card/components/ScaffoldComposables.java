/*
 * Holds three shared slot functions, header, footer and content. Each is built once by passing
 * d_2.c the same key its lambda traces with, false, and one of the empty lambda singletons. The
 * getters return those same instances on every call.
 */
package card.components;

import k0.d_2;

import kotlin.jvm.functions.Function2;

public final class ScaffoldComposables {
    public static final ScaffoldComposables INSTANCE = new ScaffoldComposables();

    private static Function2 headerSlot = d_2.c(1121109201, false, ScaffoldComposables$b.INSTANCE);

    private static Function2 footerSlot = d_2.c(-1627895359, false, ScaffoldComposables$a.INSTANCE);

    private static Function2 contentSlot = d_2.c(1350506465, false, ScaffoldComposables$c.INSTANCE);

    public final Function2 getFooterSlot() {
        return footerSlot;
    }

    public final Function2 getHeaderSlot() {
        return headerSlot;
    }

    public final Function2 getContentSlot() {
        return contentSlot;
    }
}
