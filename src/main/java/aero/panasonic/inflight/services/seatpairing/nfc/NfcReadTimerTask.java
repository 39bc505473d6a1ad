/*
 * Counts the activity's timeout down once a second by working directly on its package-visible
 * timerCount, handler and timerRunnable fields. Each run decrements the count and either reposts
 * the activity's runnable or finishes the activity.
 */
package aero.panasonic.inflight.services.seatpairing.nfc;

import android.util.Log;

/*package*/ final class NfcReadTimerTask implements Runnable {
    private NfcReadActivity activity = null;

    /*package*/ NfcReadTimerTask(NfcReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        --activity.timerCount;

        Log.v(NfcReadActivity.TAG, "mTimerCnt= " + activity.timerCount);

        // Starting from 60, the sixtieth run brings the count to 0 and finishes instead of
        // reposting.
        if (activity.timerCount != 0) {
            activity.handler.postDelayed(activity.timerRunnable, 1000);
        } else {
            activity.finish();
        }
    }
}
