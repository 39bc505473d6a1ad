/*
 * Empty composable body used as the scaffold's footer slot. When the skip test passes it returns
 * at once; otherwise it only emits matching start and end trace events and draws nothing.
 */
package card.components;

import runtime.Composer;
import runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ScaffoldComposables$a implements Function2 {
    public static final ScaffoldComposables$a INSTANCE = new ScaffoldComposables$a();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the change value from any Number and returns Unit, adapting the generic call to
        // the typed overload.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int composer2) {
        // Skips only when the low two bits equal 2 and the composer reports skipping. For example,
        // mask 6 skips, while mask 7 has low bits 3 and runs.
        if ((composer2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1627895359, composer2, -1, "com.example.runway.components.ComposableSingletons$ScaffoldComponentsKt.lambda$-1627895359.<anonymous> (ScaffoldComponents.kt:16)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
