package galtador;

import B9.f_2;

import channels.BufferOverflow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface FusibleFlow extends f_2 {
    /**
     * Produces a new flow that combines this flow with the provided buffering parameters.
     */
    f_2 fuseWith(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);


    /**
     * Applies the default arguments selected by the bit mask before calling {@link FusibleFlow#fuseWith}.
     */
    public abstract class FusibleFlowDefaults {
        public static f_2 fuseDefaults(
                FusibleFlow fusibleFlow,
                CoroutineContext coroutineContext,
                int i,
                BufferOverflow bufferOverflow,
                int i2,
                Object obj) {
            // Bit 1 of i2 defaults the context, bit 2 the capacity, bit 4 the overflow to SUSPEND;
            // e.g. i2 = 3 replaces context and capacity but keeps bufferOverflow.
            if ((i2 & 1) != 0) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            if ((i2 & 2) != 0) {
                i = -3;
            }
            if ((i2 & 4) != 0) {
                bufferOverflow = BufferOverflow.SUSPEND;
            }
            // Any non-null obj is rejected with UnsupportedOperationException before fuseWith
            // runs.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            return fusibleFlow.fuseWith(coroutineContext, i, bufferOverflow);
        }
    }
}
