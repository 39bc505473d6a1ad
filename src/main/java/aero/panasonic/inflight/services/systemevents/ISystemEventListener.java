package aero.panasonic.inflight.services.systemevents;

import android.os.Parcelable;

/** Receives each subscribed system event (PA, decompression, weight on wheels, network) with its detail. */
interface ISystemEventListener {
    void onSystemEventUpdate(String eventName, Parcelable details);
}
