/*
 * Coroutine subclass whose H override returns true for any j_2 exception without further handling
 * and passes every other exception to z, returning its result.
 */
package galtador;

import C9.j_2;
import D9.A_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

final class AbortAwareCoroutine extends A_2 {
    public AbortAwareCoroutine(CoroutineContext coroutineContext, Continuation continuation) {
        super(coroutineContext, continuation);
    }

    @Override
    public boolean H(Throwable exception) {
        if (exception instanceof j_2) {
            return true;
        }
        return z(exception);
    }
}
