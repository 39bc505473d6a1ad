package elrovan;

import B9.f_2;

/**
 * Exposes the underlying flow.
 */
public interface SharedFlowProvider {
    /**
     * BufferedFlowSink returns one flow, fixed when the sink is constructed.
     */
    f_2 getFlow();
}
