/*
 * Batches player events in a queue and periodically posts them to the onboard server through
 * OnboardApiClient. The constructor schedules a repeating runnable on the given Handler. Each run
 * posts a copy of the whole queue when the server is "onboard" and then reschedules itself after
 * interval milliseconds. Events leave the queue only after a successful post, so after a failed
 * post they are sent again on the next run.
 */
package com.valnovia.android.entertainment.player.analytics;

import android.os.Handler;

import com.valnovia.android.entertainment.onboard.client.NullableOnboardCallback;
import com.valnovia.android.entertainment.onboard.client.OnboardApiClient;
import com.valnovia.android.entertainment.onboard.client.entity.Items;
import com.valnovia.android.entertainment.onboard.client.internal.PlayerEvent;
import com.valnovia.android.entertainment.util.VseLog;

import java.util.ArrayList;
import java.util.List;

/*
 handles sending all playerEvents to the onboard server
 */
@SuppressWarnings({"WeakerAccess"})
public class PlayerEventSender {

    static final String TAG = "PlayerEventSender";
    private static final String WEAKER_ACCESS = "WeakerAccess";
    final OnboardApiClient onboardApiClient;
    final Handler handler;
    final long interval;
    final List<PlayerEvent> queue;
    final VseLog vseLog;
    // Stays "unknown" until setServer is called, and any value but "onboard" makes each run skip
    // sending while the queue keeps growing.
    String server = "unknown";
    private final Runnable postEventsRunnable = new Runnable() {
        @Override
        public void run() {
            boolean onboardApi = server.equals("onboard");
            if(onboardApi && !queue.isEmpty()) {
                // The copy lets events added while the request is in flight stay queued, because
                // onSuccess removes only what was sent.
                final List<PlayerEvent> eventToBeSent = new ArrayList<>(queue);
                final Items items = Items.create(eventToBeSent);
               onboardApiClient.postPlayerEvents(items, new NullableOnboardCallback<Void>() {
                    @Override
                    public void onSuccess(Void object) {
                        queue.removeAll(eventToBeSent);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
            }
            // Rescheduled whether or not anything was sent, so the loop keeps running even while
            // nothing is sent.
            handler.postDelayed(postEventsRunnable, interval);
        }
    };

    /*
    Constructor
     */
    public PlayerEventSender(OnboardApiClient onboardApiClient,
                             Handler handler,
                             long interval,
                             List<PlayerEvent> queue,
                             VseLog vseLog) {
        this.onboardApiClient = onboardApiClient;
        this.handler =handler;
        this.interval = interval;
        this.queue = queue;
        this.vseLog = vseLog;
        this.handler.postDelayed(postEventsRunnable, interval);
    }

    /*
    Adds an event to the queue
     */
    void addPlayerEvent(PlayerEvent event) {
        queue.add(event);
    }

    void setServer(String server){
        this.server =server;
    }
}
