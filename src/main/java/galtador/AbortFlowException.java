/*
 * Cancellation exception tagged with the object that raised it. fillInStackTrace sets an empty
 * trace instead of capturing one, so creating and throwing it avoids stack walking.
 */
package galtador;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient Object value;

    public AbortFlowException(Object value) {
        super("Flow was aborted, no more elements needed");
        this.value = value;
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
