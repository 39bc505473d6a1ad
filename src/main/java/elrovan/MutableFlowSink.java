package elrovan;

import D.i_2;

import kotlin.coroutines.Continuation;

/**
 * Flow provider that also accepts values, either suspending or without suspending.
 */
public interface MutableFlowSink extends SharedFlowProvider {
    Object emitValue(i_2 value, Continuation continuation);

    /**
     * Takes no continuation, so it can be called outside a coroutine.
     */
    boolean tryEmitValue(i_2 value);
}
