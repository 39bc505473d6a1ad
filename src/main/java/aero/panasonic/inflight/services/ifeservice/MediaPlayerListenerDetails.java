/*
 * Holds one media player listener registration: a reference id, a callback and an event id fixed
 * at construction, plus two mutable ints, propertySync and requestValue, that start at 0 and
 * change only through their setters. The class is final and its members protected, so only code in
 * this package can create it or read its values.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback;

final class MediaPlayerListenerDetails {

    private int refId;
    private IMediaPlayerCallback callback;
    private int eventId;
    private int propertySync;
    private int requestValue;

    protected MediaPlayerListenerDetails(int refId, IMediaPlayerCallback callback, int eventId) {
        this.refId = refId;
        this.callback = callback;
        this.eventId = eventId;
        this.propertySync = 0;
        this.requestValue = 0;
    }

    protected final void setPropertySync(int propertySync) {
        this.propertySync = propertySync;
    }

    protected final int getRefId() {
        return refId;
    }

    protected final int getPropertySync() {
        return propertySync;
    }

    protected final int getEventId() {
        return eventId;
    }

    protected final int getRequestValue() {
        return requestValue;
    }

    protected final void setRequestValue(int requestValue) {
        this.requestValue = requestValue;
    }

    protected final IMediaPlayerCallback getCallback() {
        return callback;
    }
}
