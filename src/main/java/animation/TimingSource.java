/*
 * Declares a timing contract whose two waiting methods follow the Kotlin coroutine convention of a
 * trailing Continuation and an Object result, each delegating to a static helper, while the two
 * scaling methods return v0.e_2.b.c() without reading their arguments.
 */
package animation;

import kotlin.coroutines.Continuation;

import m1.y_2;

public interface TimingSource {
    default Object awaitDelay(long durationMs, Continuation continuation) {
        return TimingSource.awaitDelayDefault(this, durationMs, continuation);
    }

    default long scaledDelay(long delayMs, int i) {
        return v0.e_2.b.c();
    }

    default Object awaitRange(long durationMs, long delayMs, Continuation continuation) {
        return TimingSource.awaitRangeDefault(this, durationMs, delayMs, continuation);
    }

    default long scaledDuration(long durationMs, long delayMs, int i) {
        return v0.e_2.b.c();
    }

    /**
     * Ignores all three arguments and builds its result from y_2 alone.
     */
    static Object awaitDelayDefault(TimingSource timingSource, long durationMs, Continuation continuation) {
        return y_2.b(y_2.b.a());
    }

    static Object awaitRangeDefault(TimingSource timingSource, long durationMs, long delayMs, Continuation continuation) {
        return y_2.b(y_2.b.a());
    }
}
