/*
 * Coroutine context wrapper that records a throwable as abortCause and delegates fold, get,
 * minusKey and plus unchanged to the wrapped context.
 */
package galtador;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class AbortedContext implements CoroutineContext {
    private final CoroutineContext delegate;
    public final Throwable abortCause;

    public AbortedContext(Throwable abortCause, CoroutineContext coroutineContext) {
        this.delegate = coroutineContext;
        this.abortCause = abortCause;
    }

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        return (R) this.delegate.fold(r, function2);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return (E) this.delegate.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        // plus and minusKey return the delegate's result rather than a new wrapper, so a context
        // derived this way no longer carries abortCause.
        return this.delegate.plus(coroutineContext);
    }
}
