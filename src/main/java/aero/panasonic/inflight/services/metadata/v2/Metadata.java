/*
 * Public entry point for the version-2 metadata queries. initService checks compatibility and
 * hands a new instance to the caller's callback, and every query method forwards to the one
 * MetadataController built in the constructor. Most queries come in pairs. The overload that takes
 * a listener returns a Request object whose result arrives later on that listener, and the
 * overload without one returns the result directly or throws MetadataException. AdvancedMetadata
 * wraps the same controller for queries that take extra request attributes and deliver response
 * objects. The nested listener interfaces, the Error codes and the string constant classes are the
 * callback and value vocabulary the requests share.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.metadata.AdvancedTextSearchAttrs;
import aero.panasonic.inflight.services.metadata.CategoryMediaRequestAttrs;
import aero.panasonic.inflight.services.metadata.CategoryRequestAttrs;
import aero.panasonic.inflight.services.metadata.MediaItemRequestAttrs;
import aero.panasonic.inflight.services.metadata.MediaRequestItem;
import aero.panasonic.inflight.services.metadata.MediaType;
import aero.panasonic.inflight.services.metadata.SearchFieldAttrs;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.List;
import java.util.Set;

public class Metadata {

    /**
     * Passed to checkCompatibility in initService as the SDK version the metadata service must
     * accept before any instance is created.
     */
    public static final String SDK_VERSION = "04.05.00.1";
    /**
     * Built once per instance and handed to AdvancedMetadata as well, so setLanguage, setSeatClass
     * and setFrequentFlierTier reach the same controller that the advanced queries use.
     */
    protected MetadataController mController;
    private AdvancedMetadata advancedMetadata;

    /**
     * Protected, so outside subclasses the only way to get an instance is initService, which
     * passes the application context and isDebug false.
     */
    protected Metadata(Context context, boolean isDebug) {
        mController = new MetadataController(context, isDebug);
        advancedMetadata = new AdvancedMetadata((mController));
    }

    /**
     * Extends OnMediaItemListReceivedListener, so an implementer must also supply
     * onMediaItemListReceived and onMetadataError besides the advanced callback.
     */
    public interface OnAdvancedMediaResponseListReceivedListener extends OnMediaItemListReceivedListener {
        void onAdvancedMediaResponseListReceived(MediaResponse response, Request request);
    }

    public interface OnAdvancedMediaItemListReceivedListener extends OnMediaItemListReceivedListener {
        void onAdvancedMediaItemListReceived(MediaItemsResponse response, Request request);
    }

    public interface OnMediaItemListReceivedListener extends Listener {
        void onMediaItemListReceived(List<MediaItem> mediaItemList, Request request);
    }

    public interface OnMediaItemReceivedListener extends Listener {
        void onMediaItemReceived(MediaItem mediaItem, Request request);
    }

    /**
     * Adds a second onCategoryListReceived overload, differing only in its first parameter type,
     * so implementers write both the List<Category> and the AdvancedCategoryResponse versions.
     */
    public interface OnAdvancedCategoryListReceivedListener extends OnCategoryListReceivedListener {
        void onCategoryListReceived(AdvancedCategoryResponse response, Request request);
    }

    public interface OnCategoryListReceivedListener extends Listener {
        void onCategoryListReceived(List<Category> categories, Request request);
    }

    public interface OnCategoryMediaItemListReceivedListener extends OnMediaItemListReceivedListener {
        void onCategoryMediaItemListReceived(AdvancedCategoryMediaResponse response, Request request);
    }

    /**
     * Package-private, unlike the other listeners, so clients outside this package cannot
     * implement it.
     */
    interface OnMediaTypeReceivedListener extends Listener {
        void onMediaTypeReceived(boolean hasVideo, Request request);
    }

    /**
     * Root of every listener here, so each callback type also receives onMetadataError, which
     * Request.onMetadataError posts to the client handler.
     */
    public interface Listener {
        void onMetadataError(Error error);
    }

    /**
     * Creates a Metadata only when checkCompatibility accepts the service name and SDK_VERSION,
     * then reports it through onInitServiceComplete.
     */
    public static void initService(Context context, IInFlightCallback inFlightCallback, InFlight sharedInstance) {
        String serviceName = InFlightServices.METADATA_V2_SERVICE.getServiceName();
        // Only the local parameter is replaced, so a caller that passed null still holds null
        // afterwards.
        if (sharedInstance == null) {
            sharedInstance = new InFlight();
        }
        // When this returns false, no Metadata is created here and onInitServiceComplete is not
        // called.
        if (sharedInstance.checkCompatibility(context, serviceName, SDK_VERSION, inFlightCallback)) {
            Metadata metadata = new Metadata(context.getApplicationContext(), false);
            // A null callback still lets the instance be built, but nothing receives it, so it is
            // lost to the caller.
            if (inFlightCallback != null) {
                inFlightCallback.onInitServiceComplete(metadata, serviceName);
            }
        }

    }

    /**
     * Builds the request and registers it with the controller before returning it. The caller
     * receives the category tree on the listener once the request runs.
     */
    public RequestCategory getCategories(String rootCategory, Metadata.OnCategoryListReceivedListener callback) {
        MetadataController controller = mController;
        RequestCategory request = new RequestCategory(controller, callback);
        // A false result from the controller makes this method return null, so callers must check
        // for null before calling executeAsync.
        if (!controller.onStationListingChangedEvent(request, rootCategory, null)) {
            return null;
        } else {
            // The listing mode is set only after the controller has accepted the request, and only
            // on this path. Other category requests built elsewhere keep whatever mode their
            // filter has by default.
            request.setListingMode("flat");
            return request;
        }
    }

    public List<Category> getCategories(String rootCategory) throws Metadata.MetadataException {
        return mController.getCategories(rootCategory);
    }

    /**
     * Parameter order differs between the overloads: this one takes preLoadCategories first, and
     * the synchronous overload below takes rootCategory first.
     */
    public RequestCategory getCategoriesWithRootCategory(String preLoadCategories, String rootCategory, OnCategoryListReceivedListener callback) {
        return mController.getCategoriesWithRootCategory(preLoadCategories, rootCategory, callback);
    }

    public List<Category> getCategoriesWithRootCategory(String rootCategory, String preLoadCategories) throws MetadataException {
        return mController.getCategoriesWithRootCategory(rootCategory, preLoadCategories);
    }

    public RequestCategoryMedia getCategoryMediaByCategoryId(String parentCategoryId, String rootCategory, Set<String> requestFields, OnMediaItemListReceivedListener callback) {
        // Passes null category-media attributes. The advanced variant in AdvancedMetadata reaches
        // the same controller method with real attributes.
        return mController.onStationListingChangedEvent(parentCategoryId, rootCategory, requestFields, null, callback);

    }

    public List<MediaItem> getCategoryMediaByCategoryId(String parentCategoryId, String rootCategory, Set<String> requestFields) throws MetadataException {
        return mController.getCategoryMediaByCategoryId(parentCategoryId, rootCategory, requestFields);
    }

    public RequestMediaAggregate getChildMediaByAggregateMediaUri(String data, Set<String> requestFields, OnMediaItemListReceivedListener callback) {
        return mController.getChildMediaByAggregateMediaUri(data, requestFields, callback);
    }

    public List<MediaItem> getChildMediaByAggregateMediaUri(String data, Set<String> requestFields) throws MetadataException {
        return mController.getChildMediaByAggregateMediaUri(data, requestFields);
    }

    public RequestMediaMetadata getMediaMetadataByMediaUri(String data, Set<String> requestFields, OnMediaItemReceivedListener callback) {
        return mController.getMediaMetadataByMediaUri(data, requestFields, callback);
    }

    public MediaItem getMediaMetadataByMediaUri(String data, Set<String> requestFields) throws MetadataException {
        return mController.getMediaMetadataByMediaUri(data, requestFields);
    }

    public RequestMediaMetadataList getMediaMetadataByMediaUris(List<String> mediaUris, Set<String> requestFields, OnMediaItemListReceivedListener callback) {
        return mController.getMediaMetadataByMediaUris(mediaUris, requestFields, callback);
    }

    public List<MediaItem> getMediaMetadataByMediaUris(List<String> mediaUris, Set<String> set) throws MetadataException {
        return mController.onExtvMetadataSuccess(mediaUris);
    }

    /**
     * Each argument is passed through unchanged, and the returned request delivers its matches to
     * the listener's onMediaItemListReceived.
     */
    public RequestMediaSearchByText searchMediaByText(String searchString, String category, MediaType mediaType, String style, boolean isList, Set<String> requestFields, OnMediaItemListReceivedListener callback) {
        return mController.searchMediaByText(searchString, category, mediaType, style, isList, requestFields, callback);
    }

    public List<MediaItem> searchMediaByText(String searchString, String category, MediaType mediaType, String style, boolean isList, Set<String> requestFields) throws MetadataException {
        return mController.searchMediaByText(searchString, category, mediaType, style, isList, requestFields);
    }

    public RequestMediaSearchByText advancedMediaSearchByText(AdvancedTextSearchAttrs advancedTextSearchAttrs, Set<String> set, OnAdvancedMediaItemListReceivedListener callback) {
        return mController.advancedMediaSearchByText(advancedTextSearchAttrs, set, callback);
    }

    public MediaItemsResponse advancedMediaSearchByText(AdvancedTextSearchAttrs advancedTextSearchAttrs, Set<String> set) throws MetadataException {
        return mController.advancedMediaSearchByText(advancedTextSearchAttrs, set);
    }

    /**
     * Overloaded with the next searchMediaByField on the listener type. Because
     * OnAdvancedMediaItemListReceivedListener extends OnMediaItemListReceivedListener, an advanced
     * listener, or a null literal, selects the more specific overload below.
     */
    public RequestMediaSearchByField searchMediaByField(SearchFieldAttrs set, Set<String> requestFields, OnMediaItemListReceivedListener callback) {
        return mController.searchMediaByField(set, requestFields, callback);
    }

    public List<MediaItem> searchMediaByField(SearchFieldAttrs searchFieldAttrs, Set<String> requestFields) throws MetadataException {
        return mController.searchMediaByField(searchFieldAttrs, requestFields);
    }

    public RequestMediaSearchByField searchMediaByField(SearchFieldAttrs searchFieldAttrs, Set<String> requestFields, OnAdvancedMediaItemListReceivedListener callback) {
        return mController.searchMediaByField(searchFieldAttrs, requestFields, callback);
    }

    /**
     * Synchronous counterpart that returns the whole MediaItemsResponse instead of a bare list, or
     * throws MetadataException.
     */
    public MediaItemsResponse advancedMediaSearchByField(SearchFieldAttrs set, Set<String> requestFields) throws MetadataException {
        return mController.advancedMediaSearchByField(set, requestFields);
    }

    public void setLanguage(String language) {
        // The language goes to the controller's onConnectionReset rather than to any single
        // request's filter.
        mController.onConnectionReset(language);
    }


    public void setSeatClass(String seatClass) {
        mController.setSeatClass(seatClass);
    }

    /**
     * When the object is garbage collected, this calls the controller's cleanup method, but only
     * if the controller field is still set.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Log.v(Metadata.class.getSimpleName(), "finalize()");
        if (mController != null) {
            mController.ExtvMetadataController$RequestHandler$MessageId();

        }
    }

    public void setFrequentFlierTier(String frequentFlierTiere) {
        mController.setFrequentFlierTier(frequentFlierTiere);
    }

    /**
     * Each constant carries two numbers: the ordinal, returned by getErrorId and expected by
     * getMetadataErrorById, and the 1000-based value, returned by getValue.
     */
    public enum Error {
        ERROR_UNKNOWN(1000),
        ERROR_BAD_REQUEST(1001),
        ERROR_SERVICE_NOT_FOUND(1002),
        ERROR_INTERNAL_ERROR(1003),
        ERROR_BAD_RESPONSE(1004),
        ERROR_CONNECTION_ERROR(1005);

        private int value;

        Error(int value) {
            this.value = value;
        }

        /**
         * Returns the ordinal, not the value. For example, ERROR_BAD_RESPONSE has id 4 but value
         * 1004.
         */
        public final int getErrorId() {
            return this.ordinal();
        }

        public final int getValue() {
            return value;
        }

        /**
         * Every constant has its own case, so the default branch cannot be reached by a non-null
         * Error. A null argument throws NullPointerException at the switch, and so does new
         * MetadataException(null).
         */
        public static String getErrorMessage(Error error) {
            switch (error) {
                case ERROR_UNKNOWN:
                    return "general error";
                case ERROR_BAD_REQUEST:
                    return "Bad request error. Request has missing / invalid parameter";
                case ERROR_SERVICE_NOT_FOUND:
                    return "Service not found error.";
                case ERROR_INTERNAL_ERROR:
                    return "Internal Error";
                case ERROR_BAD_RESPONSE:
                    return "Bad response";
                case ERROR_CONNECTION_ERROR:
                    return "Connection Error. Request has failed due to connection error.";
                default:
                    return "Error code not found.";
            }
        }

        /**
         * Indexes values() by ordinal, so valid ids are 0 to 5; for example, 5 gives
         * ERROR_CONNECTION_ERROR. Passing a getValue() number such as 1005 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static Error getMetadataErrorById(int id) {
            return Error.values()[id];
        }
    }

    /**
     * The exception message comes from Error.getErrorMessage, and the Error itself stays available
     * through getError for code checks.
     */
    public static class MetadataException extends Exception {
        private Error mError;

        public MetadataException(Error error) {
            super(Error.getErrorMessage(error));
            mError = error;
        }

        public Error getError() {
            return mError;
        }
    }

    /**
     * String values for content types. The class is static and holds only constants.
     */
    public static final class ContentType {
        public static final String EBOOK = "ebook";
        public static final String ALBUM = "album";
        public static final String TRACK = "track";
        public static final String TRAILER = "trailer";
        public static final String MOVIE = "movie";
        public static final String TVEPISODE = "tvepisode";
        public static final String TVSERIES = "tvseries";
        public static final String BUNDLE = "bundle";
        public static final String ALBUMAUDIOBOOK = "album_audio_book";
        public static final String TRACKAUDIOBOOKCHAPTER = "track_audio_book_chapter";

    }

    /**
     * An inner class, but holding only compile-time constants, so its fields are read as
     * Metadata.RootCategory.MOVIES without any enclosing instance.
     */
    public final class RootCategory {
        public static final String FEATURED = "featured";
        public static final String GAMES = "games";
        public static final String KIDS_GAMES = "kids_games";
        public static final String KIDS_SHOWCASE = "kids_showcase";
        public static final String KIDS_FEATURED = "kids_featured";
        public static final String KIDS_AUDIOBOOKS = "kids_audiobooks";
        public static final String KIDS_MUSIC = "kids_music";
        public static final String KIDS_TV = "kids_tv";
        public static final String KIDS_MOVIES = "kids_movies";
        public static final String KIDS_RADIO = "kids_radio";
        public static final String AUDIO_BOOKS = "audiobooks";
        public static final String MUSIC = "music";
        public static final String SHOWCASE = "showcase";
        public static final String MUSIC_VIDEOS = "musicvideos";
        public static final String MOVIES = "movies";
        public static final String RADIO = "radio";
        public static final String TV = "tv";

    }

    /**
     * Returns the one AdvancedMetadata built in the constructor, so every call gives the same
     * object.
     */
    public AdvancedMetadata getAdvancedMetadata() {
        return advancedMetadata;
    }

    /**
     * Advanced view over the same controller. Its methods add CategoryRequestAttrs,
     * CategoryMediaRequestAttrs or MediaItemRequestAttrs, and their results come back as response
     * objects rather than plain lists.
     */
    public static class AdvancedMetadata {

        private final MetadataController mController;

        public AdvancedMetadata(MetadataController mController) {
            this.mController = mController;
        }
        public RequestCategory getCategories(String rootCategory, CategoryRequestAttrs categoryRequestAttrs, Metadata.OnAdvancedCategoryListReceivedListener callback) {
            return mController.ExtvMetadataController$IfeRemoteServiceConnection$1(rootCategory, categoryRequestAttrs, callback);
        }

        public AdvancedCategoryResponse getCategories(String rootCategory, CategoryRequestAttrs categoryRequestAttrs) throws MetadataException {
            return mController.getCategories(rootCategory, categoryRequestAttrs);
        }

        /**
         * Takes rootCategory first but passes preLoadCategories first, the same order the
         * controller receives from the basic asynchronous overload.
         */
        public RequestCategory getCategoriesWithRootCategory(String rootCategory, String preLoadCategories, CategoryRequestAttrs categoryRequestAttrs, OnAdvancedCategoryListReceivedListener callback) {
            return mController.getCategoriesWithRootCategory(preLoadCategories, rootCategory, categoryRequestAttrs, callback);
        }

        public AdvancedCategoryResponse getCategoriesWithRootCategory(String rootCategory, String preLoadCategories, CategoryRequestAttrs categoryRequestAttrs) throws MetadataException {
            return mController.getCategoriesWithRootCategory(rootCategory, preLoadCategories, categoryRequestAttrs);
        }

        public RequestCategoryMedia getCategoryMediaByCategoryId(String parentCategoryId, String rootCategory, Set<String> requestFields, CategoryMediaRequestAttrs categoryMediaRequestAttrs, OnAdvancedMediaResponseListReceivedListener callback) {
            // Same controller method as the basic getCategoryMediaByCategoryId, here with the
            // attributes supplied instead of null.
            return mController.onStationListingChangedEvent(parentCategoryId, rootCategory, requestFields, categoryMediaRequestAttrs, callback);
        }

        public MediaResponse getCategoryMediaByCategoryId(String parentCategoryId, String rootCategory, Set<String> requestFields, CategoryMediaRequestAttrs categoryMediaRequestAttrs) throws MetadataException {
            return mController.getCategoryMediaByCategoryId(parentCategoryId, rootCategory, requestFields, categoryMediaRequestAttrs);
        }

        /**
         * Accepts several parent ids in one request, and the result arrives through
         * onCategoryMediaItemListReceived.
         */
        public RequestGroupCategoryMedia getCategoryMediaByCategoryIds(List<String> parentCategoryIds, String rootCategory, Set<String> requestFields, CategoryMediaRequestAttrs categoryMediaRequestAttrs, OnCategoryMediaItemListReceivedListener callback) {
            return mController.getCategoryMediaByCategoryIds(parentCategoryIds, rootCategory, requestFields, categoryMediaRequestAttrs, callback);
        }

        public AdvancedCategoryMediaResponse getCategoryMediaByCategoryIds(List<String> parentCategoryIds, String rootCategory, Set<String> requestFields, CategoryMediaRequestAttrs categoryMediaRequestAttrs) throws MetadataException {
            return mController.getCategoryMediaByCategoryIds(parentCategoryIds, rootCategory, requestFields, categoryMediaRequestAttrs);
        }

        public RequestMediaAggregate getChildMediaByAggregateMediaUri(String data, Set<String> requestFields, MediaItemRequestAttrs mediaAggregateRequestAttrs, OnMediaItemListReceivedListener callback) {
            return mController.getChildMediaByAggregateMediaUri(data, requestFields, mediaAggregateRequestAttrs, callback);
        }

        public MediaResponse getChildMediaByAggregateMediaUri(String data, Set<String> requestFields, MediaItemRequestAttrs mediaAggregateRequestAttrs) throws MetadataException {
            return mController.getChildMediaByAggregateMediaUri(data, requestFields, mediaAggregateRequestAttrs);
        }

        public RequestMediaMetadataList getMediaMetadataByMediaUris(List<MediaRequestItem> mediaRequestItems, MediaItemRequestAttrs mediaItemRequestAttrs, OnAdvancedMediaResponseListReceivedListener callback) {
            return mController.ExtvMetadataController$IfeRemoteServiceConnection$1(mediaRequestItems, mediaItemRequestAttrs, callback);
        }

        public MediaResponse getMediaMetadataByMediaUris(List<String> mediaUris, Set<String> set, MediaItemRequestAttrs mediaItemRequestAttrs) throws MetadataException {
            return mController.ExtvMetadataController$IfeRemoteServiceConnection$1(mediaUris, mediaItemRequestAttrs);
        }

        public RequestMediaSearchByText advancedMediaSearchByText(AdvancedTextSearchAttrs advancedTextSearchAttrs, Set<String> set, OnAdvancedMediaItemListReceivedListener callback) {
            return mController.advancedMediaSearchByText(advancedTextSearchAttrs, set, callback);
        }

        public MediaItemsResponse advancedMediaSearchByText(AdvancedTextSearchAttrs advancedTextSearchAttrs, Set<String> set) throws MetadataException {
            return mController.advancedMediaSearchByText(advancedTextSearchAttrs, set);
        }

        public MediaItemsResponse advancedMediaSearchByField(SearchFieldAttrs set, Set<String> requestFields) throws MetadataException {
            return mController.advancedMediaSearchByField(set, requestFields);
        }

    }
}
