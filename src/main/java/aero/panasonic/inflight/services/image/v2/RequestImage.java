/*
 * Fetches one image as a Bitmap and hands it to an onImageReceivedListener through post(), on the
 * looper of the thread that started the request. A URI starting with "http" goes through the
 * inherited executeAsync and controller. Any other non-empty URI is treated as a local file path
 * and decoded on a new thread. Both paths put the Bitmap under "data_response" and end in
 * onSuccess or onError.
 */
package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.utils.RequestType;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * The main image system request.
 */
public class RequestImage extends Request<ImageFilter, ImageFetcher.onImageReceivedListener> {

    public RequestImage(ImageFetcherController controller,
                        final ImageFetcher.onImageReceivedListener l) {
        super(controller, RequestType.REQUEST_MEDIA_META_IMAGE_V2, new ImageFilter(), l);
    }


    @Override
    final void onSuccess(final Bundle data) {
        super.onSuccess(data);

        // A null bitmap, including a failed local decode, is reported as ERROR_SERVER_ERROR
        // instead of reaching the listener as null.
        final Bitmap imageBitmap = data.getParcelable("data_response");

        if (imageBitmap != null) {
            final RequestImage thisRequestImage = this;

            post(new Runnable() {
                @Override
                public void run() {
                    if (mClientListener != null) {
                        mClientListener.onImageReceived(imageBitmap, thisRequestImage);
                    }
                }
            });
        } else {
            onError(ImageFetcher.Error.ERROR_SERVER_ERROR);
        }

    }

    @Override
    public void executeAsync() {
        final String imageString = mFilter.getMediaUri();

        // A null or empty URI returns at once: no callback fires and the listener never hears
        // about it.
        if (imageString == null || imageString.isEmpty()) {
            return;
        }

        if (imageString.startsWith("http")) {
            super.executeAsync();
        } else {

            // Repeats the base handler setup so post() reaches the caller's looper, or the main
            // looper if the thread has none. This path never sets mRequestInProgress, so cancel()
            // cannot stop the decode thread.
            if (Thread.currentThread().getId() != mCurrentThreadId) {
                mClientHandler = new Handler((Looper.myLooper() == null) ? Looper.getMainLooper() : Looper
                        .myLooper());
                mCurrentThreadId = Thread.currentThread().getId();
            }

            // Local image files are decoded on a worker thread
            final RequestImage thisRequestImage = this;
            new Thread(new Runnable() {

                @Override
                public void run() {
                    File imageFile = new File(imageString);
                    if (imageFile.exists()) {
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes at one sixteenth of each side, for example 1600x1200 becomes
                        // 100x75.
                        options.inSampleSize = 16;
                        final Bitmap imageBitmap = BitmapFactory
                                .decodeFile(imageFile.getAbsolutePath(), options);
                        final Bundle args = new Bundle();
                        args.putParcelable("data_response", imageBitmap);
                        thisRequestImage.onSuccess(args);
                    } else {
                        thisRequestImage.onError(ImageFetcher.Error.ERROR_IMAGE_NOT_FOUND);
                    }
                }
            }).start();

        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * Gets the image URI the request is targeting.
     *
     * @return The image URI.
     */
    public String getMediaUri() {
        return mFilter.getMediaUri();
    }

    /**
     * Sets the image URI the request is targeting.
     *
     * @param id The image URI.
     */
    public void setImageUri(final String id) {
        mFilter.setImageUri(id);
    }
}
