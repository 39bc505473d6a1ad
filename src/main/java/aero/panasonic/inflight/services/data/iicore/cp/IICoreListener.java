package aero.panasonic.inflight.services.data.iicore.cp;

import android.net.Uri;

/** Told of every change IICoreObserver sees on the IICore provider. */
public interface IICoreListener {
    void onChange(Uri uri);
}
