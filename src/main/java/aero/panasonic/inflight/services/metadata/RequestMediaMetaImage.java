/*
 * Handles the reply to a media image request: the base class receives the reply bundle, and this
 * class takes a Bitmap from its "data_response" entry and posts it to the client listener. When
 * there is no such Bitmap, it reports a server error instead. The remaining overrides only
 * delegate to the base class and narrow the filter type.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class RequestMediaMetaImage
        extends RequestBase<FilterMediaMetaImage, MetadataV1.MediaMetaImageResponseListener> {

    public RequestMediaMetaImage(MetadataController mc, MetadataV1.MediaMetaImageResponseListener listener) {
        super(mc, RequestType.REQUEST_MEDIA_META_IMAGE, new FilterMediaMetaImage(), listener);
    }

    @Override
    protected final void onMetadataSuccess(final Bundle b) {
        super.onMetadataSuccess(b);
        final Bitmap image = b.getParcelable("data_response");
        if (image != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    // The listener field is read when the posted Runnable runs, not when it is
                    // posted, so a listener cleared in between gets no callback.
                    if (mClientListener != null) {
                        mClientListener.onMediaMetaImageReceived(image);
                    }
                }
            });
        } else {
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    @Override
    public final void executeAsync() {
        super.executeAsync();
    }

    @Override
    public final void cancel() {
        super.cancel();
    }

    @Override
    public final FilterMediaMetaImage getFilter() {
        return super.getFilter();
    }
}
