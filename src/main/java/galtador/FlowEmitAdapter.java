/*
 * Adapts a send sink to the flow collector interface. Each emitted value goes to the sink's e
 * call; the suspension marker is propagated, and any other result becomes Unit.
 */
package galtador;

import A9.x_2;

import flowapi.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FlowEmitAdapter implements FlowCollector {
    private final x_2 sink;

    public FlowEmitAdapter(x_2 sendChannel) {
        this.sink = sendChannel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object send = this.sink.e(value, continuation);
        return send == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? send : Unit.INSTANCE;
    }
}
