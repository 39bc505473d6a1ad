package galtador;

/**
 * Rethrows the abort exception unless it was raised for the given object.
 */
public abstract class AbortChecks {
    public static final void rethrowIfForeignAbort(AbortFlowException abortFlowException, Object obj) {
        // Identity check: only the exact same object counts, not an equal one.
        if (abortFlowException.value != obj) {
            throw abortFlowException;
        }
    }
}
