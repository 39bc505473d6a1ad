/*
 * Receives a catalog image as a Bitmap and passes it to the registered listener, together with the
 * image URL from the request's filter. RequestBase runs the request and calls onResponse, and the
 * other overrides here only delegate to it.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.utils.Log;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Request class for catalog image data
 */
public class RequestImage extends RequestBase<FilterImage, CatalogDataV1.ImageResponseListener> {

    private static final String TAG = RequestImage.class.getSimpleName();

    public RequestImage(CatalogDataV1.CatalogType type, CatalogDataController controller, CatalogDataV1.ImageResponseListener listener) {

        super(RequestCatalog.getRequestType(type, CatalogRequestType.REQUEST_CATEGORY_IMAGE), controller, new FilterImage(), listener);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * @deprecated use executeAsync()
     */
    @Override
    @Deprecated
    public void executeAsyc() {
        super.executeAsyc();
    }

    @Override
    public void executeAsync() {
        super.executeAsync();
    }

    @Override
    public void onResponse(final Bundle data) {

        final Bitmap response = (Bitmap) data.getParcelable("data_response");
        final String imageUrl = getFilter().getImageUrl();
        // A decoded Bitmap and a non-empty filter URL are both required; if either is missing, the
        // method returns without calling the listener or reporting an error.
        if (response != null && imageUrl != null && !imageUrl.equals("")) {

            Log.v(TAG, "" + response.getWidth() + " X " + response.getHeight() + ", "+ imageUrl);
            // Send result to receiver
            post(new Runnable() {

                @Override
                public void run() {

                    // The listener is fetched inside the posted runnable, so one cleared before
                    // the runnable runs is skipped.
                    CatalogDataV1.ImageResponseListener listener = getListener();
                    if (listener != null) {
                        listener.onCatalogDataImageReceived(imageUrl, response);
                    }
                }
            });
        }
    }
}
