/*
 * Fetches five shape values once from K3.a_2.a at class initialization and keeps them in static
 * fields; four are of type c1.k_2, one of type M_2, which getShapeValue2 returns.
 */
package design.tokens;

import c1.M_2;
import c1.k_2;

public final class ShapeTokens {
    private static final k_2 shapeValue3 = K3.a_2.a.e();
    private static final k_2 shapeValue4 = K3.a_2.a.d();
    private static final k_2 shapeValue1 = K3.a_2.a.a();
    private static final k_2 shapeValue5 = K3.a_2.a.b();
    private static final M_2 shapeValue2 = K3.a_2.a.c();

    public static final ShapeTokens INSTANCE = new ShapeTokens();

    private ShapeTokens() {
    }

    public final M_2 getShapeValue2() {
        return shapeValue2;
    }
}
