/*
 * Extends AutoCloseable with a close that declares no checked exception, plus runExclusive taking
 * a flag, a Function2 block and a Continuation.
 */
package lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface AsyncScope extends AutoCloseable {
    @Override
    void close();

    Object runExclusive(boolean flag, Function2 block, Continuation continuation);
}
