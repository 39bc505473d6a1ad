/*
 * Singleton flow collector that accepts every value and returns Unit at once, never suspending and
 * keeping nothing.
 */
package galtador;

import flowapi.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpFlowCollector implements FlowCollector {

    public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

    private NoOpFlowCollector() {
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
