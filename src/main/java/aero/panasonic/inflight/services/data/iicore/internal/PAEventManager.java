/*
 * Debounces PA mode changes so that only a value that holds for at least 100 ms reaches the
 * listener. setPaState stores a timestamped pending state and, if it differs from the current one,
 * posts a delayed check to a background HandlerThread. That thread's handler applies the pending
 * state and notifies the listener once it is old enough, or posts another check if not. onDestroy
 * drops queued checks and quits the thread.
 */
package aero.panasonic.inflight.services.data.iicore.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * This is a class used to control the common practice of follow-up event state check within a
 * short time.
 */
public class PAEventManager {

    /**
     * Null until the first state is applied, so the first setPaState call always schedules a
     * check, because equals(null) is false.
     */
    private PaState currentPaState;
    private PaState pendingPaState;

    private EventThread eventThread;
    private OnPaStateChangListener getFlightDataEventListener;

    public PAEventManager(OnPaStateChangListener l) {
        this.getFlightDataEventListener = l;
        eventThread = new EventThread(PAEventManager.class.getSimpleName());
        eventThread.start();
    }

    public synchronized void setPaState(int value) {
        pendingPaState = new PaState(value);

        // A new pending state replaces the old one and restarts its 100 ms age, so a quick series
        // of values ends with only the last one being applied.
        if (!pendingPaState.equals(currentPaState)) {
            eventThread.scheduleCheck();
        }
    }

    /**
     * Runs on the event thread; clearing pending makes any further queued checks return early.
     */
    private synchronized void applyPendingState() {
        if (pendingPaState == null) return;
        currentPaState = pendingPaState;

        pendingPaState = null;

        if (getFlightDataEventListener != null) {
            getFlightDataEventListener.onPaStateChanged(currentPaState.value);
        }
    }

    public void onDestroy() {
        if (eventThread != null) {
            // Queued checks are removed before the looper quits, so none of them can fire during
            // shutdown.
            eventThread.onDestroy();
            eventThread.quit();
            eventThread = null;
        }
    }

    final class PaState {

        /** identify PA mode. */
        int value;
        /** creation time, used to delay applying the state */
        long timestamp;

        public PaState(int value) {
            timestamp = System.currentTimeMillis();
            this.value = value;
        }

        @Override
        public final int hashCode() {
            return value;
        }

        @Override
        public final boolean equals(Object o) {
            boolean result = false;
            if (o instanceof PaState) {
                result = (((PaState)o).value == value);
            }
            return result;
        }
    }

    final class EventThread extends HandlerThread {
        private Handler handler;

        public EventThread(String name) {
            super(name);
        }

        @Override
        protected final void onLooperPrepared() {
            super.onLooperPrepared();

            final EventThread thread = this;

            // The no-argument Handler binds to the looper of the calling thread, which here is
            // this event thread.
            handler = new Handler() {
                @Override
                public final void handleMessage(Message msg) {
                    // The check is dropped if nothing is pending or if the pending value was set
                    // back to the current one.
                    if (thread.getOuter().pendingPaState == null
                        || thread.getOuter().pendingPaState.equals(thread.getOuter().currentPaState)) {
                        return;
                    }

                    long now = System.currentTimeMillis();
                    // Example: value 1 is set at t=0 and value 2 at t=50; the check at t=100 sees
                    // an age of 50, posts another check, and value 2 is applied at about t=200.
                    if (now - thread.getOuter().pendingPaState.timestamp >= 100) {
                        thread.getOuter().applyPendingState();
                    } else {
                        thread.scheduleCheck();
                    }
                }
            };

            // Covers setPaState calls made before the handler existed, when scheduleCheck did
            // nothing.
            if (pendingPaState != null && handler != null) {
                handler.sendEmptyMessageDelayed(0, 100);
            }
        }

        /**
         * Each call queues a separate message with what=0; surplus checks are harmless because
         * applying clears pending.
         */
        public final void scheduleCheck() {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, 100);
            }
        }

        public final void onDestroy() {
            if (handler != null) {
                handler.removeMessages(0);
                handler = null;
            }
        }

        final PAEventManager getOuter() {
            return PAEventManager.this;
        }
    }

    public interface OnPaStateChangListener {
        void onPaStateChanged(int newState);
    }
}
