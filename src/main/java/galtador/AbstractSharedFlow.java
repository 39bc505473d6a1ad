/*
 * Declares two abstract hooks: collecting resumable continuations for an await value, and trying
 * to resume a slot.
 */
package galtador;

import kotlin.coroutines.Continuation;

public abstract class AbstractSharedFlow {
    public abstract Continuation[] collectResumables(Object awaitContinuation);

    public abstract boolean tryResumeSlot(Object continuation);
}
