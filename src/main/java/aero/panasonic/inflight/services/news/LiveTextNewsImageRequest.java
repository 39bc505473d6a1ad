/*
 * Fetches one news image by URL. The response may carry a ready Bitmap or Base64 text that is
 * decoded into one. The bitmap and its URL go to the listener on the handler, or a bad-response
 * error is posted when neither yields an image.
 */
package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.utils.RequestType;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

/** A news image; IfeDataService answers with the image bytes (Base64) it fetched. */
class LiveTextNewsImageRequest extends NewsRequest<NewsV1.LiveTextNewsImageRequestListener> {
    String imageUrl;

    LiveTextNewsImageRequest(NewsController controller, NewsV1.LiveTextNewsImageRequestListener listener) {
        super(controller, RequestType.REQUEST_LTN_IMAGE, listener);
    }

    @Override
    String paramName() { return "image_url"; }

    @Override
    String paramValue() { return imageUrl; }

    @Override
    void handleResponse(Bundle data) {
        // A parcelled bitmap in the bundle takes precedence; the Base64 text is read only when it
        // is absent.
        Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelable("KEY_RESPONSE_BITMAP");
        if (bitmap == null) {
            String s = text(data);
            // Bad Base64, including a null text, throws and is caught; bytes that are not an image
            // make decodeByteArray return null. Either way bitmap stays null and fail is called.
            try {
                byte[] bytes = Base64.decode(s, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        if (bitmap == null) {
            fail();
            return;
        }
        final Bitmap image = bitmap;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onLiveTextNewsImageReceived(image, imageUrl);
            }
        });
    }
}
