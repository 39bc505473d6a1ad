package aero.panasonic.inflight.services.data.iicore.cp;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * Watches the seat's IICore content provider and tells its listener of each changed uri. The
 * provider's authority is one of the constants the code hides; it is not decoded here, so no
 * provider uri is known and the observer is registered for none (no IICore changes arrive).
 */
public class IICoreObserver extends ContentObserver {
    private static final String TAG = IICoreObserver.class.getSimpleName();
    private final Context context;
    private IICoreListener listener;
    private boolean registered;

    public IICoreObserver(Handler handler, Context context) {
        super(handler);
        this.context = context;
    }

    public void setListener(IICoreListener listener) {
        this.listener = listener;
    }

    /** Registers for changes under the given IICore provider uri. */
    public void observe(Uri uri) {
        context.getContentResolver().registerContentObserver(uri, true, this);
        registered = true;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Log.v(TAG, "onChange() " + uri);
        if (listener != null && uri != null) {
            listener.onChange(uri);
        }
    }

    public void onDestroy() {
        if (registered) {
            context.getContentResolver().unregisterContentObserver(this);
            registered = false;
        }
        listener = null;
    }
}
