package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

/**
 * An object representing the News service whose role is to exchange information about news and its provider.
 */
public class NewsV1 {
    private NewsController controller;

    private NewsV1(final Context context) {
        controller = new NewsController(context);
    }

    /**
     * The service object is built and handed to the callback only after the compatibility check
     * passes. With a null callback, the object is still built but nobody receives it.
     */
    public static void initService(final Context context, final IInFlightCallback callback, final InFlight inFlight) {
        final String serviceName = InFlightServices.LIVE_TEXT_NEWS.getServiceName();
        // A null inFlight is replaced with a fresh instance, so callers may omit it.
        final InFlight inFlightObject = inFlight == null ? new InFlight() : inFlight;
        if (inFlightObject.checkCompatibility(context, serviceName, BuildConfig.VERSION, callback)) {
            // The application context is passed so that the controller never holds an Activity
            // context.
            final NewsV1 newsObject = new NewsV1(context.getApplicationContext());
            if (callback != null) {
                callback.onInitServiceComplete(newsObject, serviceName);
            }
        }
    }

    /**
     * Sets the listener notified when live text news is updated.
     *
     * @param listener The listener.
     */
    public void setLiveTextNewsUpdateListener(final LiveTextNewsUpdateListener listener) {
        controller.setLiveTextNewsUpdateListener(listener);
    }

    /**
     * Request the list of live text news providers.
     *
     * @param listener The listener. Can be {@code null}.
     */
    public void getProvider(final ProviderRequestListener listener) {
        // The request runs asynchronously. Results arrive on the calling thread's looper, or on
        // the main looper when the calling thread has none.
        new ProviderRequest(controller, listener).executeAsync();
    }

    /**
     * Request the list of live text news provider's categories.
     *
     * @param id       The provider id.
     * @param listener The listener. Can be {@code null}.
     */
    public void getCategoryByProviderId(final String id, final CategoriesRequestListener listener) {
        final CategoriesRequest request = new CategoriesRequest(controller, listener);
        // Set before executeAsync because that call dispatches the request immediately.
        request.providerId = id;
        request.executeAsync();
    }


    /**
     * Requests a live text news article's contents.
     *
     * @param id       The live text news/article's identifier.
     * @param listener The listener. Can be {@code null}.
     */
    public void getArticleById(final String id, final ArticleRequestListener listener) {
        final ArticleRequest request = new ArticleRequest(controller, listener);
        // Must be assigned before executeAsync dispatches the request.
        request.articleId = id;
        request.executeAsync();
    }

    /**
     * Requests a live text news image.
     *
     * @param id       The live text news/article's image URL.
     * @param listener The listener. Can be {@code null}.
     */
    public void getLiveTextNewsImage(final String id, final LiveTextNewsImageRequestListener listener) {
        final LiveTextNewsImageRequest request = new LiveTextNewsImageRequest(controller, listener);
        // The argument is an image URL despite its name, and it is stored as the request's
        // imageUrl.
        request.imageUrl = id;
        request.executeAsync();
    }

    /**
     * Codes are fixed from 1000 to 1005. Listeners receive the enum, and getErrorCode exposes the
     * number.
     */
    public enum Error {
        /**
         * Unknown error.
         */
        LIVE_TEXT_NEWS_ERROR_UNKNOWN(1000),

        /**
         * Bad request.
         */
        LIVE_TEXT_NEWS_ERROR_BAD_REQUEST(1001),

        /**
         * Service not found.
         */
        LIVE_TEXT_NEWS_ERROR_SERVICE_NOT_FOUND(1002),

        /**
         * Internal error.
         */
        LIVE_TEXT_NEWS_ERROR_INTERNAL_ERROR(1003),

        /**
         * Bad response.
         */
        LIVE_TEXT_NEWS_ERROR_BAD_RESPONSE(1004),

        /**
         * Connection error.
         */
        LIVE_TEXT_NEWS_ERROR_CONNECTION_ERROR(1005);

        private int mErrorCode;

        Error(int errorCode) {
            mErrorCode = errorCode;
        }

        /**
         * Returns the error's description text.
         *
         * @return The description text.
         */
        public static String getErrorDescription(Error error) {
            // LIVE_TEXT_NEWS_ERROR_UNKNOWN has no case of its own and takes the default text.
            switch (error) {
                case LIVE_TEXT_NEWS_ERROR_BAD_REQUEST:
                    return "The request has missing or incorrect parameters.";
                case LIVE_TEXT_NEWS_ERROR_SERVICE_NOT_FOUND:
                    return "The request has failed because the service is unavailable.";
                case LIVE_TEXT_NEWS_ERROR_INTERNAL_ERROR:
                    return "The request has failed because of unexpected internal error.";
                case LIVE_TEXT_NEWS_ERROR_BAD_RESPONSE:
                    return "The request has failed because the server returned an unexpected response.";
                case LIVE_TEXT_NEWS_ERROR_CONNECTION_ERROR:
                    return "The request has failed due to a network connection error.";
                default:
                    return "The request has failed due to an unknown error.";
            }
        }


        /**
         * Returns the error code.
         *
         * @return The error code.
         */
        public final int getErrorCode() {
            return mErrorCode;
        }

        /**
         * Returns the description rather than the constant name, so logging an Error prints prose.
         * Use name() for the identifier.
         */
        @Override
        public final String toString() {
            return getErrorDescription(this);
        }
    }

    /**
     * The listener base for all the News service callbacks.
     */
    public interface Listener {
        /**
         * Called when a request fails.
         *
         * @param error The error.
         */
        void onLiveTextNewsError(Error error);
    }

    /**
     * The listener to receive responses to {@code getArticleById}.
     */
    public interface ArticleRequestListener extends Listener {
        /**
         * Called when the contents of an article is received.
         *
         * @param article The article.
         */
        void onArticleReceived(ArticleV1 article);
    }

    /**
     * The listener to receive responses to {@code getCategoryByProviderId}.
     */
    public interface CategoriesRequestListener extends Listener {
        /**
         * Called when categories has been received.
         *
         * @param categories The categories.
         */
        void onCategoriesReceived(List<CategoryV1> categories);
    }

    /**
     * The listener to receive responses to {@code getProvider}.
     */
    public interface ProviderRequestListener extends Listener {
        /**
         * Called when providers have been received.
         *
         * @param providers The providers.
         */
        void onProviderReceived(List<ProviderV1> providers);
    }

    /**
     * The listener to receive responses to {@code getLiveTextNewsImage}.
     */
    public interface LiveTextNewsImageRequestListener extends Listener {
        /**
         * Called when the image of a live text news is received.
         *
         * @param bitmap               The image.
         * @param liveTextNewsImageUrl The image URL.
         */
        void onLiveTextNewsImageReceived(Bitmap bitmap, String liveTextNewsImageUrl);
    }

    /**
     * The listener set with {@code setLiveTextNewsUpdateListener}.
     */
    public interface LiveTextNewsUpdateListener extends Listener {
        /**
         * Called when live text news is updated.
         */
        void onLiveTextNewsUpdated();
    }
}
