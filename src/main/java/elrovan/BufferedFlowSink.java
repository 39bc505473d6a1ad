/*
 * Owns one flow created by E_2.b with 0, 16 and DROP_OLDEST, and forwards values into it.
 * emitValue goes through its suspending emit, and tryEmitValue returns the boolean from its e
 * call.
 */
package elrovan;

import B9.E_2;
import B9.x_2;

import D.i_2;

import channels.BufferOverflow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class BufferedFlowSink implements MutableFlowSink {
    private final x_2 flow = E_2.b(0, 16, BufferOverflow.DROP_OLDEST, 1, null);

    public BufferedFlowSink() {
    }

    @Override
    public Object emitValue(i_2 value, Continuation continuation) {
        Object emit = getFlow().emit(value, continuation);
        // Passes the suspension marker through so the caller suspends; any other result is
        // reported as Unit.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    @Override
    public boolean tryEmitValue(i_2 value) {
        return getFlow().e(value);
    }

    @Override
    public x_2 getFlow() {
        return this.flow;
    }
}
