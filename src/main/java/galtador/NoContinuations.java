/*
 * Shares one zero-length continuation array so callers need not allocate their own empty ones.
 */
package galtador;

import kotlin.coroutines.Continuation;

/**
 * No-continuation sentinel.
 */
public abstract class NoContinuations {
    public static final Continuation[] EMPTY_SLOTS = new Continuation[0];
}
