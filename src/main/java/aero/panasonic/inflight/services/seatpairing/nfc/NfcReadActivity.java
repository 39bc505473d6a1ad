/*
 * Runs a one-shot NFC reader screen: while resumed it takes foreground NFC dispatch for any tag,
 * and the first intent delivered to it is turned into a result on the NfcData singleton before the
 * activity finishes. The result is a tag with no error on success, NFC_DATA_ERROR for an
 * unexpected action, or NFC_CANCELED when NFC is unavailable, the cancel view is tapped or back is
 * pressed. A stop broadcast, sent globally or through LocalBroadcastManager, closes the screen
 * without writing a result. An NfcReadTimerTask ticks once a second from onCreate, counting
 * timerCount down and finishing the activity at zero. onDestroy undoes both receiver registrations
 * and cancels the pending tick.
 */
package aero.panasonic.inflight.services.seatpairing.nfc;

import aero.panasonic.inflight.services.seatpairing.NfcData;
import aero.panasonic.inflight.services.seatpairing.R;
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NfcReadActivity extends Activity {
    /**
     * Package-visible so NfcReadTimerTask logs under the same tag.
     */
    final static String TAG = NfcReadActivity.class.getSimpleName();

    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;

    /**
     * Any component that sends this action closes the reader, and no NfcData result is recorded on
     * that path.
     */
    public static final String ACTION_STOP_LISTEN_TO_NFC = "aero.panasonic.inflight.services.seatpairing.STOP_LISTEN_TO_NFC";

    /**
     * One instance is registered with both the system and LocalBroadcastManager, so both
     * registrations must be removed in onDestroy; only the stop action leads to any action here,
     * and other matched actions are just logged.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive:" + intent.getAction());

            if (ACTION_STOP_LISTEN_TO_NFC.equals(intent.getAction())) {
                // The same stop can arrive through both registrations, and this check keeps finish
                // from being requested twice.
                if (!isFinishing()) {
                    NfcReadActivity.this.finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        this.setContentView(R.layout.nfc_reader);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // SINGLE_TOP makes a tag dispatched while this activity is on top arrive through
        // onNewIntent on this instance instead of starting a new one.
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The NFC service adds the tag extras to this intent when it fires, which needs a mutable
        // PendingIntent.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);

        // register action of NFC tag found
        IntentFilter filter = new IntentFilter();
        // The NDEF action on this receiver only reaches the log branch; tags themselves come in
        // through foreground dispatch and onNewIntent.
        filter.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addAction(ACTION_STOP_LISTEN_TO_NFC);
        registerReceiver(receiver, filter);

        // register action of NFC reading stop
        IntentFilter localFilter = new IntentFilter(ACTION_STOP_LISTEN_TO_NFC);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, localFilter);

        // If R.id.cancel cannot be resolved at runtime, the resulting NoSuchFieldError leaves the
        // screen without a cancel handler instead of crashing onCreate.
        try {
            View cancel = this.findViewById(R.id.cancel);
            if (cancel != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        NfcData.getInstance().setData(null, SeatPairingV1.Error.NFC_CANCELED);
                        NfcReadActivity.this.finish();
                    }
                });
            }
        } catch (NoSuchFieldError e) {
        }

        // First tick runs one second after creation.
        startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        if (nfcAdapter != null) {
            // Null filters and tech lists ask for every discovered tag while this activity is in
            // the foreground; Android requires the matching disable in onPause.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");
        // Every new intent is treated as the answer: a result is recorded and the reader closes,
        // whether or not a tag was found.
        readNFCTag(intent);

        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d(TAG, "onBackPressed");
        // Records cancellation so whatever reads NfcData sees NFC_CANCELED rather than no result.
        NfcData.getInstance().setData(null, SeatPairingV1.Error.NFC_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);

        // Removing the pending tick keeps the timer task from calling finish on a destroyed
        // activity.
        stopTimer();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouch");
        // Returns true for every touch that no child view handles, so those touches are consumed
        // and only logged.
        return true;
    }

    private void readNFCTag(Intent intent) {
        Log.d(TAG, "readNFCTag");
        // A missing adapter and NFC switched off both end up as NFC_CANCELED, not as a data error.
        if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
            Log.e(TAG, "This device doesn't support NFC.");
            NfcData.getInstance().setData(null, SeatPairingV1.Error.NFC_CANCELED);
            return;
        }

        String action = intent.getAction();
        Log.d(TAG, "handleIntent action=" + action);
        // Foreground dispatch without filters or tech lists may deliver a tag as TAG_DISCOVERED.
        if (action != null && (action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED) || action.equals(NfcAdapter.ACTION_TAG_DISCOVERED))) {
            Log.d(TAG, " mime type: " + intent.getType());
            // The extra is passed on as read, even if it is absent.
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

            NfcData.getInstance().setData(tag, null);

        } else {
            Log.e(TAG, "Wrong nfc tag");
            // Any other action, including a null one, counts as a data error with no tag.
            SeatPairingV1.Error err = SeatPairingV1.Error.NFC_DATA_ERROR;
            NfcData.getInstance().setData(null, err);
        }
    }

    /**
     * Seconds left before timeout; each tick of NfcReadTimerTask subtracts one, so 60 gives about
     * a minute, and startTimer does not reset it.
     */
    int timerCount = 60;
    /**
     * Package-visible, like timerRunnable, so the timer task can repost itself on this handler.
     */
    Handler handler = null;
    Runnable timerRunnable = null;

    private void startTimer() {
        Log.v(TAG, "startTimer() is called.");
        if (handler == null) {
            // The Handler binds to the looper of the calling thread, which is the main thread when
            // called from onCreate.
            handler = new Handler();
        }
        if (handler != null) {
            timerRunnable = new NfcReadTimerTask(this);
            handler.postDelayed(timerRunnable, 1000);
        }
    }

    private void stopTimer() {
        Log.v(TAG, "stopTimer() is called.");
        // The callback is removed before the fields are nulled, so no queued tick can run and read
        // a null handler.
        if (!(handler == null) && !(timerRunnable == null)) {
            Log.v(TAG, "stopTimer(): removeCallbacks.");
            handler.removeCallbacks(timerRunnable);
            timerRunnable = null;
            handler = null;
        }
    }
}
