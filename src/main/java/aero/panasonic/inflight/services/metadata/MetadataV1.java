package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * MetadataService provides client access to metadata information.
 */
public class MetadataV1 {
    /**
     * SDK version
     */
    public static final String SDK_VERSION = "04.05.00.1";

    /**
     * Controller handling the metadata requests
     */
    protected MetadataController mController;

    /**
     * Advanced metadata features
     */
    private AdvancedMetadata advancedMetadata;

    /**
     * Use the MetadataV1.initService callback method instead of this
     * constructor to obtain a service object.
     *
     * @param context
     *            the context of your application
     */
    protected MetadataV1(final Context context, final boolean createForAdvancedMetadata) {
        // The controller is built first because AdvancedMetadata takes it in its constructor.
        mController = new MetadataController(context, createForAdvancedMetadata);
        // AdvancedMetadata shares this controller rather than creating its own, so both objects
        // send requests through the same instance.
        advancedMetadata = new AdvancedMetadata(mController);
        advancedMetadata.mOwner = this;
    }

    /**
     * Determine the compatibility with the service and IFE Data Service
     * available on the device.
     *
     * @param context
     *            the context of your application
     * @param inFlightCallback
     *            the caller of this service
     * @param inFlight
     *            the inflight entry point for SDK services. Can be null.
     */
    public static void initService(final Context context,
                                   final IInFlightCallback inFlightCallback,
                                   final InFlight inFlight) {
        // The same service name is used for the compatibility check and for the completion
        // callback, so the caller can tell which service was initialised.
        final String serviceName = InFlightServices.METADATA_V1_SERVICE.getServiceName();

        // The parameter is final, so a local copy holds either the caller's InFlight or a fresh
        // one when null was passed.
        InFlight inFlight1 = inFlight;
        if (inFlight1 == null) {
            inFlight1 = new InFlight();
        }

        // The check uses SDK_VERSION, so changing that constant changes which IFE Data Service
        // versions this SDK accepts.
        final boolean compatible = inFlight1.checkCompatibility(context,
                serviceName,
                SDK_VERSION,
                inFlightCallback);

        // When the check fails, no MetadataV1 is created and onInitServiceComplete is not called
        // from this method.
        if (!compatible) {
            return;
        }

        // The application context is used instead of the caller's context, so the service is tied
        // to the application's lifetime rather than to one Activity. The false flag builds the
        // plain, non-advanced controller.
        final MetadataV1 metadataService = new MetadataV1(context.getApplicationContext(), false);

        /* Notify the calling application that metadata service is available */
        if (inFlightCallback != null) {
            // This callback is the only way the new service reaches the caller. With a null
            // callback the object is built and then handed to no one.
            inFlightCallback.onInitServiceComplete(metadataService, serviceName);
        }
    }

    /**
     * Get a list containing all onboard metadata categories.
     *
     * @param language
     *            the localized metadata language to return in ISO 639 format
     *            (ex: en, fr, es , ...)
     * @param listener
     *            the metadata category response event listener
     *
     * @return RequestCategory - the request handler
     */
    public RequestCategory getCategories(final String language,
                                         final CategoryResponseListener listener) {
        // Listener overloads return a request handler, and results or errors arrive later through
        // the listener.
        return mController.getCategories(language, listener);
    }

    /**
     * Get a list containing all onboard metadata categories.
     *
     * @param language
     *            the localized metadata language to return in ISO 639 format
     *            (ex: en, fr, es , ...)
     *
     * @return A JSONArray - Refer to the SDK's programmer's guide for the JSON
     *         schema returned.
     */
    public JSONArray getCategories(final String language) throws MetadataException {
        // This overload returns the JSON directly and reports failure by throwing
        // MetadataException, not through onMetadataError.
        return mController.getCategories(language);
    }

    /**
     * Get the list of categories. When a rootCategory is specified, the list of
     * categories is restricted to the specific rootCategory. The root category
     * determines the seat class that the list of categories is based on.
     *
     * @param language
     *            the localized metadata language to return in ISO 639 format
     *            (ex: en, fr, es , ...)
     * @param rootCategory
     *            the aircraft specific first level categories from which all
     *            subsequent categories are available
     * @param listener
     *            the metadata category response event listener
     *
     * @return RequestCategory - the request handler
     */
    public RequestCategory getCategoriesWithRootCategory(final String language,
                                                         final String rootCategory,
                                                         final CategoryResponseListener listener) {
        // rootCategory narrows the result to one first-level category, and through it one seat
        // class.
        return mController.getCategoriesWithRootCategory(language, rootCategory, listener);
    }

    /**
     * Get the list of categories. When a rootCategory is specified, the list of
     * categories is restricted to the specific rootCategory. The root category
     * determines the seat class that the list of categories is based on.
     *
     * @param language
     *            the localized metadata language to return in ISO 639 format
     *            (ex: en, fr, es , ...)
     * @param rootCategory
     *            the aircraft specific first level categories from which all
     *            subsequent categories are available
     *
     * @return A JSONArray - Refer to the SDK's programmer's guide for the JSON
     *         schema returned.
     */
    public JSONArray getCategoriesWithRootCategory(final String language,
                                                   final String rootCategory)
            throws MetadataException {
        return mController.getCategoriesWithRootCategory(language, rootCategory);
    }

    /**
     * Get a list of media items under the given category Id. The categoryId
     * must specify a leaf-level (the last level) category.
     *
     * @param language
     *            the localized metadata language to return in ISO 639 format
     *            (ex: en, fr, es , ...)
     * @param categoryId
     *            the ID of the category to be displayed. Media is grouped by
     *            content type for each category level (ex: movies are grouped
     *            together and are displayed before music)
     * @param listener
     *            the category media response event listener
     *
     * @return RequestCategoryMedia - the request handler
     */
    public RequestCategoryMedia getCategoryMediaByCategoryId(final String language,
                                                             final String categoryId,
                                                             final CategoryMediaResponseListener listener) {
        // categoryId must name a leaf-level category, as the Javadoc above states.
        return mController.getCategoryMediaByCategoryId(language, categoryId, listener);
    }

    /**
     * Get a list of media items under the given category Id. The categoryId
     * must specify a leaf-level (the last level) category.
     *
     * @param language
     *            the localized metadata language to return in ISO 639 format
     *            (ex: en, fr, es , ...)
     * @param categoryId
     *            the ID of the category to be displayed. Media is grouped by
     *            content type for each category level (ex: movies are grouped
     *            together and are displayed before music)
     *
     * @return A JSONArray - Refer to the SDK's programmer's guide for the JSON
     *         schema returned.
     */
    public JSONArray getCategoryMediaByCategoryId(final String language,
                                                  final String categoryId)
            throws MetadataException {
        return mController.getCategoryMediaByCategoryId(language, categoryId);
    }

    /**
     * Get the child media list of an aggregate media.
     *
     * @param aggregateMediaUri
     *            the aggregate media uri
     * @param listener
     *            the media aggregate response event listener
     *
     * @return A request object - the request handler
     */

    public RequestMediaAggregate getChildMediaByAggregateMediaUri(final String aggregateMediaUri,
                                                                  final MediaAggregateResponseListener listener) {
        return mController.getChildMediaByAggregateMediaUri(aggregateMediaUri, listener);
    }

    /**
     * Get the child media list of an aggregate media, requested for all
     * languages ("all").
     *
     * @param aggregateMediaUri
     *            the aggregate media uri
     *
     * @return A JSONArray - Refer to the SDK's programmer's guide for the JSON
     *         schema returned.
     */
    public JSONArray getChildMediaByAggregateMediaUri(final String aggregateMediaUri)
            throws MetadataException {
        return mController.getChildMediaByAggregateMediaUri(aggregateMediaUri, "all"); // media/image metadata information in all supported languages will be returned.
    }

    /**
     * This is the same as the one-argument form, but it uses the caller's language instead of
     * "all".
     */
    public JSONArray getChildMediaByAggregateMediaUri(final String aggregateMediaUri, final String language)
            throws MetadataException {
        return mController.getChildMediaByAggregateMediaUri(aggregateMediaUri, language);
    }

    /**
     * Get all the metadata associated with a given media.
     *
     * @param mediaUri
     *            the media uri
     * @param listener
     *            the media metadata response event listener
     *
     * @return A request object - the request handler
     */
    public RequestMediaMetadata getMediaMetadataByMediaUri(final String mediaUri,
                                                           final MediaMetadataResponseListener listener) {
        return mController.getMediaMetadataByMediaUri(mediaUri, listener);
    }

    /**
     * Get all the metadata associated with a list of media.
     *
     * @param mediaUris
     *            the media uris as a list of string
     * @param listener
     *            the media metadata list response event listener
     *
     * @return RequestMediaMetadataList - the request handler
     */
    public RequestMediaMetadataList getMediaMetadataByMediaUris(final List<String> mediaUris,
                                                                final MediaMetadataListResponseListener listener)
    {
        return mController.getMediaMetadataByMediaUris(mediaUris, listener);
    }

    /**
     * Get all the metadata associated with a given media, requested for all
     * languages ("all").
     *
     * @param mediaUri
     *            the media uri
     *
     * @return A JSONObject - Refer to the SDK's programmer's guide for the JSON
     *         schema returned.
     */
    public JSONObject getMediaMetadataByMediaUri(final String mediaUri)
            throws MetadataException {
        return mController.getMediaMetadataByMediaUri(mediaUri, "all");// media/image metadata information in all supported languages will be returned.
    }

    /**
     * This is the same as the one-argument form, but it uses the caller's language instead of
     * "all".
     */
    public JSONObject getMediaMetadataByMediaUri(final String mediaUri, final String language)
            throws MetadataException {
        return mController.getMediaMetadataByMediaUri(mediaUri, language);
    }


    /**
     * Get all the metadata associated with a list of media, requested for all
     * languages ("all").
     *
     * @param mediaUris
     *            the media uris
     * @return A JSONObject - Refer to the SDK's programmer's guide for the JSON
     *         schema returned.
     */
    public JSONObject getMediaMetadataByMediaUris(final List<String> mediaUris)
            throws MetadataException {
        return mController.getMediaMetadataByMediaUris(mediaUris, "all"); // media/image metadata information in all supported languages will be returned.
    }

    /**
     * This is the same as the one-argument form, but it uses the caller's language instead of
     * "all".
     */
    public JSONObject getMediaMetadataByMediaUris(final List<String> mediaUris, final String language)
            throws MetadataException {
        return mController.getMediaMetadataByMediaUris(mediaUris, language);
    }

    /**
     * Get a media's associated image for the given media.
     *
     * @param imageUri
     *            the image uri
     * @param listener
     *            the media metadata response event listener
     *
     * @return RequestMediaMetaImage - the request handler
     */
    public RequestMediaMetaImage getMediaMetaImageByImageUri(final String imageUri,
                                                             final MediaMetaImageResponseListener listener) {
        return mController.getMediaMetaImageByImageUri(imageUri, listener);
    }

    /**
     * Get a media's associated image for the given media.
     *
     * @param imageUri
     *            the image uri
     *
     * @return The requested Bitmap
     */
    public Bitmap getMediaMetaImageByImageUri(final String imageUri)
            throws MetadataException {
        return mController.getMediaMetaImageByImageUri(imageUri);
    }

    /**
     * Search onboard metadata using a free-text search term. Free-text search
     * searches will be applied to all available searchable fields and results
     * will be returned if the search term is contained or if it explicitly
     * matches the metadata.
     *
     * @param mediaType
     *            the type of media to restrict the search to (ex: movies). See
     *            {@link MediaType}
     * @param searchString
     *            the text strings to be searched
     * @param scope
     *            the Category ID of the scope to apply to the search. When
     *            searchscope is specified, only the direct children (not
     *            grandchildren) of the searchscope are searched.
     * @param exactMatch
     *            when TRUE, the returned search results exactly match the
     *            search string. When FALSE, similar matching results are
     *            returned.
     * @param listener
     *            the search response event listener
     *
     * @return RequestMediaSearchByText - the request handler
     */
    public RequestMediaSearchByText searchMediaByText(final String searchString,
                                                      final String language,
                                                      final MediaType mediaType,
                                                      final String scope,
                                                      final boolean exactMatch,
                                                      final MediaSearchResponseListener listener) {
        // When scope is set, only direct children of that category are searched, not
        // grandchildren.
        return mController.searchMediaByText(searchString, language, mediaType, scope, exactMatch, listener);
    }

    /**
     * Search onboard metadata using a free-text search term. Free-text search
     * searches will be applied to all available searchable fields and results
     * will be returned if the search term is contained or if it explicitly
     * matches the metadata.
     *
     * @param mediaType
     *            the type of media to restrict the search to (ex: movies). See
     *            {@link MediaType}
     * @param searchString
     *            the text strings to be searched
     * @param scope
     *            the Category ID of the scope to apply to the search. When
     *            searchscope is specified, only the direct children (not
     *            grandchildren) of the searchscope are searched.
     * @param exactMatch
     *            when TRUE, the returned search results exactly match the
     *            search string. When FALSE, similar matching results are
     *            returned.
     * @return A JSONObject - Refer to the SDK's programmer's guide for the JSON
     *         schema returned.
     */
    public JSONObject searchMediaByText(final String searchString,
                                        final String language,
                                        final MediaType mediaType,
                                        final String scope,
                                        final boolean exactMatch)
            throws MetadataException {
        return mController.searchMediaByText(searchString, language, mediaType, scope, exactMatch);
    }

    /**
     * Searches the onboard media metadata using the search fields provided.
     * Fields can include keywords, media title, a contributor, a category level
     * etc. The search fields can be searched individually or as a group.
     *
     * @param searchTextFields
     *            the object that contains the free-text search entries and
     *            filters. Supports search & filter fields including media type,
     *            keywords, title, contributor and category
     * @param listener
     *            the advanced search response event listener
     *
     * @return RequestMediaSearchByText - the request handler
     */
    public RequestMediaSearchByText advancedMediaSearchByText(final AdvancedTextSearchAttrs searchTextFields,
                                                              final MediaSearchResponseListener listener) {
        return mController.advancedMediaSearchByText(searchTextFields, listener);
    }

    /**
     * Searches the onboard media metadata using the search fields provided.
     * Fields can include keywords, media title, a contributor, a category level
     * etc. The search fields can be searched individually or as a group.
     *
     * @param searchTextFields
     *            the object that contains the free-text search entries and
     *            filters. Supports search & filter fields including media type,
     *            keywords, title, contributor and category
     * @return A JSONObject - Refer to the SDK's programmer's guide for the JSON
     *         schema returned.
     */
    public JSONObject advancedMediaSearchByText(final AdvancedTextSearchAttrs searchTextFields)
            throws MetadataException {
        return mController.advancedMediaSearchByText(searchTextFields);
    }

    /**
     * Searches the onboard media metadata using the search fields provided.
     *
     * @param searchFieldAttrs
     *            the object that contains the free-text search entries and
     *            filters. Supports search & filter fields including media type,
     *            keywords, title, contributor and category
     * @param listener
     *            the search response event listener
     * @return RequestMediaSearchByField - search request handler
     *
     */
    public RequestMediaSearchByField searchMediaByField(final SearchFieldAttrs searchFieldAttrs,
                                                        final MediaSearchByFieldResponseListener listener) {
        return mController.searchMediaByField(searchFieldAttrs, listener);
    }

    /**
     * Searches the onboard media metadata using the search fields provided.
     *
     * @param searchFieldAttrs
     *            the object that contains the free-text search entries and
     *            filters. Supports search & filter fields including media type,
     *            keywords, title, contributor and category
     *
     * @return A JSONObject - Refer to the SDK's programmer's guide for the JSON
     *         schema returned.
     */
    public JSONObject searchMediaByField(final SearchFieldAttrs searchFieldAttrs)
            throws MetadataException {
        return mController.searchMediaByField(searchFieldAttrs);
    }


    /**
     * Set the frequent flier program (FFP) tier used for filtering media.
     *
     * @param tier the frequent flier tier
     */
    public void setFrequentFlierTier(final String tier) {
        mController.setFrequentFlierTier(tier);
    }

    /**
     * Get advanced onboard metadata service.
     *
     * @return the advanced onboard metadata service.
     */
    public AdvancedMetadata getAdvancedMetadata() {
        // Every call returns the same instance, created in the constructor and bound to this
        // object's controller.
        return advancedMetadata;
    }

    /**
     * Finalization runs on the finalizer thread, at an unspecified time after this object becomes
     * unreachable, and may not run at all. AdvancedMetadata holds the controller and a reference
     * back to this object, so this does not run while an AdvancedMetadata from getAdvancedMetadata
     * is still reachable.
     */
    @Override
    protected void finalize()
            throws Throwable {
        // The superclass finalizer runs before the controller is released.
        super.finalize();

        Log.v(MetadataV1.class.getSimpleName(), "finalize()");

        // If the MetadataController constructor threw, the object can still be finalized with
        // mController unset. This check covers that case.
        if (mController != null) {
            mController.release();
        }
    }

    /**
     * Error enumerations
     */
    public enum Error {
        /**
         * Each error's id is its position in this list, so ERROR_SERVER_ERROR is 0 and
         * ERROR_AUTHORIZATION_ERROR is 4. Reordering the constants or inserting one changes the
         * ids of every constant after it.
         */
        ERROR_SERVER_ERROR,
        ERROR_SERVICE_NOT_FOUND,
        ERROR_METADATA_NOT_FOUND,
        ERROR_REQUIRED_FIELD_MISSING,
        ERROR_AUTHORIZATION_ERROR;

        public static String getErrorMessage(final Error error) {
            // A switch on a null enum throws NullPointerException, so error must not be null. No
            // current constant reaches the default branch. A constant added without a case here
            // gets "Error code not found."
            switch (error) {
                case ERROR_SERVER_ERROR:
                    return "General server side error.";
                case ERROR_SERVICE_NOT_FOUND:
                    return "Service not found";
                case ERROR_METADATA_NOT_FOUND:
                    return "Metadata resource is not found, please check your request.";
                case ERROR_REQUIRED_FIELD_MISSING:
                    return "Metadata request was not successful due to missing required field.";
                case ERROR_AUTHORIZATION_ERROR:
                    return "Service request not authorized.";
                default:
                    return "Error code not found.";
            }
        }

        public static Error getMetadataErrorById(final int id) {
            // The id is used as an index into values(). For example, 2 gives
            // ERROR_METADATA_NOT_FOUND, while a negative id or one of 5 or more throws
            // ArrayIndexOutOfBoundsException.
            return Error.values()[id];
        }

        public final int getErrorId() {
            // This is the inverse of getMetadataErrorById, so getMetadataErrorById(e.getErrorId())
            // == e for every constant.
            return ordinal();
        }
    }

    /**
     * Seat class enumerations
     */
    public final static class SeatClass {
        /**
         * These are plain String constants, not an enum, so any string can be passed wherever a
         * seat class is taken, for example RequestGroupCategoryMedia.setSeatClass.
         */
        public static final String ECONOMY = "economy";
        public static final String PREMIUM_ECONOMY = "premium_economy";
        public static final String BUSINESS = "business";
        public static final String FIRST = "first";
        public static final String ALL = "all";
        public static final String PED = "ped";
    }

    /**
     * First level category enumerations
     */
    public final class RootCategory {
        /**
         * The class is not static, but these are compile-time constants, so they can be read as
         * MetadataV1.RootCategory.MOVIES without an instance.
         */
        public static final String KIDS_FEATURED = "kids_featured";
        public static final String KIDS_MOVIES = "kids_movies";
        public static final String KIDS_TV = "kids_tv";
        public static final String KIDS_GAMES = "kids_games";
        public static final String KIDS_MUSIC = "kids_music";
        public static final String KIDS_RADIO = "kids_radio";
        public static final String KIDS_SHOWCASE = "kids_showcase";
        public static final String FEATURED = "featured";
        public static final String MOVIES = "movies";
        public static final String TV = "tv";
        public static final String GAMES = "games";
        public static final String MUSIC = "music";
        public static final String AUDIO_BOOKS = "audiobooks";
        public static final String MUSIC_VIDEOS = "musicvideos";
        public static final String RADIO = "radio";
        public static final String SHOWCASE = "showcase";
    }


    /**
     * Base listener
     */
    public interface Listener {
        /**
         * Every request type reports failures here. RequestBase posts the call onto the client
         * handler thread, not the thread that received the response.
         */
        void onMetadataError(Error error);
    }

    /**
     * Category response listener
     */
    public interface CategoryResponseListener extends Listener {
        /**
         * Category list is received from server. Refer to the SDK's programmer's
         * guide for the JSON schema returned.
         *
         * @param categories
         *            the category array in JSON format
         */
        void onCategoryReceived(JSONArray categories);
    }

    /**
     * Category media response listener
     */
    public interface CategoryMediaResponseListener extends Listener {
        /**
         * Category media list is received from server. Refer to the SDK's
         * programmer's guide for the JSON schema returned.
         *
         * @param mediaList
         *            the media array list in JSON format
         */
        void onCategoryMediaReceived(JSONArray mediaList);
    }

    /**
     * Media aggregate response listener
     */
    public interface MediaAggregateResponseListener extends Listener {
        /**
         * Aggregate media list is received from server. Refer to the SDK's
         * programmer's guide for the JSON schema returned.
         *
         * @param aggregateMediaArray
         *            the aggregate media array in JSON format
         */
        void onMediaAggregateReceived(JSONArray aggregateMediaArray);
    }

    /**
     * Media metadata response listener
     */
    public interface MediaMetadataResponseListener extends Listener {
        /**
         * Single media's metadata is received from server. Refer to the SDK's
         * programmer's guide for the JSON schema returned.
         *
         * @param mediaObject
         *            the JSON object that contains the media metadata.
         */
        void onMediaMetadataReceived(JSONObject mediaObject);
    }

    /**
     * Media metadata list response listener
     */
    public interface MediaMetadataListResponseListener extends Listener {
        /**
         * Multiple media's metadata is received from server. Refer to the SDK's
         * programmer's guide for the JSON schema returned.
         *
         * @param mediaObjectList
         *            the JSON object list that contains the media metadata.
         */
        void onMediaMetadataListReceived(JSONObject mediaObjectList);
    }

    /**
     * Media image response listener
     */
    public interface MediaMetaImageResponseListener extends Listener {
        /**
         * Return the media image requested.
         *
         * @param mediaImage
         *            the bitmap representing the media image.
         */
        void onMediaMetaImageReceived(Bitmap mediaImage);
    }

    /**
     * Media search response listener
     */
    public interface MediaSearchResponseListener extends Listener {
        /**
         * The media search result is received from server. Refer to the SDK's
         * programmer's guide for the JSON schema returned.
         *
         * @param mediaSearchResult
         *            the JSON object that contains the media search result.
         */
        void onMediaSearchResponseReceived(JSONObject mediaSearchResult);
    }

    /**
     * Advanced media search response listener
     */
    public interface AdvanceMediaSearchByFieldResponseListener extends Listener {
        /**
         * The media search result is received from server. Refer to the SDK's
         * programmer's guide for the JSON schema returned.
         *
         * @param mediaSearchResult
         *            the JSON object that contains the media search result.
         */
        void onAdvanceMediaSearchByFieldResponseReceived(JSONObject mediaSearchResult);
    }


    /**
     * Media search by field response listener
     */
    public interface MediaSearchByFieldResponseListener extends Listener {
        /**
         * The media search result is received from server. Refer to the SDK's
         * programmer's guide for the JSON schema returned.
         *
         * @param mediaSearchResult
         *            the JSON object that contains the media search result.
         */
        void onMediaSearchByFieldResponseReceived(JSONObject mediaSearchResult);
    }


    /**
     * Media metadata exception
     */
    public static class MetadataException extends Exception {
        /**
         * The error is kept so callers can branch on the enum instead of parsing the message text.
         */
        private Error mError;

        public MetadataException(final Error error) {
            // The message comes from getErrorMessage, so a null error throws NullPointerException
            // here before mError is set.
            super(Error.getErrorMessage(error));
            mError = error;
        }

        public Error getError() {
            return mError;
        }
    }

    /**
     * Advanced metadata features
     */
    public static class AdvancedMetadata {
        /**
         * Controller for API calls
         */
        private final MetadataController mController;

        /**
         * The MetadataV1 that created this object, kept so it stays reachable while this object is.
         */
        private MetadataV1 mOwner;

        /**
         * The controller is shared with the MetadataV1 that created this object, not copied.
         */
        protected AdvancedMetadata(final MetadataController controller) {
            mController = controller;
        }

        /**
         * Get the list of categories.
         *
         * @param language
         *            the localized metadata to return in ISO 639 format (ex: en,
         *            fr, es , ...)
         * @param filter
         *            the list of filter to be applied to the server request
         * @param listener
         *            the metadata category response event listener
         * @return RequestCategory - the request handler
         * @throws UnsupportedOperationException
         *             not implemented yet
         */
        public RequestCategory getCategories(final String language,
                                             final CategoryRequestAttrs filter,
                                             final CategoryResponseListener listener) {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Get the list of categories.
         *
         * @param language
         *            the localized metadata to return in ISO 639 format (ex: en,
         *            fr, es , ...)
         * @param filter
         *            the list of filter to be applied to the server request
         * @return A JSONArray - Refer to the SDK's programmer's guide for the JSON
         *         schema returned.
         * @throws UnsupportedOperationException
         *             not implemented yet
         */
        public JSONArray getCategories(final String language,
                                       final CategoryRequestAttrs filter)
                throws MetadataException {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Get the list of categories. When a rootCategory is specified, the list
         * of categories is restricted to the specific rootCategory. The root
         * category determines the seat class that the list of categories is based
         * on.
         *
         * @param language
         *            the localized metadata to return in ISO 639 format (ex: en,
         *            fr, es , ...)
         * @param rootCategory
         *            the aircraft specific first level categories from which all
         *            subsequent categories are available
         * @param filter
         *            the list of filter to be applied to the server request
         * @param listener
         *            the metadata category response event listener
         * @return RequestCategory - the request handler
         * @throws UnsupportedOperationException
         *             not implemented yet
         */
        public RequestCategory getCategoriesWithRootCategory(final String language,
                                                             final String rootCategory,
                                                             final CategoryRequestAttrs filter,
                                                             final CategoryResponseListener listener) {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Get the list of categories. When a rootCategory is set, the list of
         * categories is restricted to that root category. The root category
         * determines the seat class that the list of categories is based on.
         *
         * @param language
         *            the localized metadata to return in ISO 639 format (ex: en,
         *            fr, es , ...)
         * @param rootCategory
         *            the aircraft specific first level categories from which all
         *            subsequent categories are available
         * @param filter
         *            the list of filter to be applied to the server request
         *
         * @return A JSONArray - Refer to the SDK's programmer's guide for the JSON
         *         schema returned.
         */
        public JSONArray getCategoriesWithRootCategory(final String language,
                                                       final String rootCategory,
                                                       final CategoryRequestAttrs filter)
                throws MetadataException {
            // The filter is passed to the controller together with the language and root category.
            return mController.getCategoriesWithRootCategory(language, rootCategory, filter);
        }

        /**
         * Get a list of media items under the given category Id. The categoryId
         * must specify a leaf-level (the last level) category.
         *
         * @param language
         *            the localized metadata to return in ISO 639 format (ex: en,
         *            fr, es , ...)
         * @param categoryId
         *            the ID of the category to be displayed. Media is grouped by
         *            content type for each category level (ex: movies are grouped
         *            together and are displayed before music)
         * @param filter
         *            the category media request attributes
         * @param listener
         *            the category media response event listener
         * @return RequestCategoryMedia - the request handler
         * @throws UnsupportedOperationException
         *             not implemented yet
         */
        public RequestCategoryMedia getCategoryMediaByCategoryId(final String language,
                                                                 final String categoryId,
                                                                 final CategoryMediaRequestAttrs filter,
                                                                 final CategoryMediaResponseListener listener) {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Get a list of media items under the given category Id. The categoryId
         * must specify a leaf-level (the last level) category.
         *
         * @param language
         *            the localized metadata to return in ISO 639 format (ex: en,
         *            fr, es , ...)
         * @param categoryId
         *            the ID of the category to be displayed. Media is grouped by
         *            content type for each category level (ex: movies are grouped
         *            together and are displayed before music)
         * @param filter
         *            the category media request attributes
         * @return A JSONArray - Refer to the SDK's programmer's guide for the JSON
         *         schema returned.
         *
         * @throws UnsupportedOperationException
         *             not implemented yet
         */
        public JSONArray getCategoryMediaByCategoryId(final String language,
                                                      final String categoryId,
                                                      final CategoryMediaRequestAttrs filter)
                throws MetadataException {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Get a list of media items under the given list of category Id.
         *
         * @param categoryIds
         *            the list of category ids to be displayed. Media is grouped by
         *            content type for each category level (ex: movies are grouped
         *            together and are displayed before music)
         * @param language
         *            the localized metadata to return in ISO 639 format (ex: en,
         *            fr, es ,...)
         * @param filter
         *            the category media request attributes
         * @param listener
         *            the category media response event listener
         *
         * @return RequestGroupCategoryMedia - the request handler
         */
        public RequestGroupCategoryMedia getCategoryMediaByCategoryIds(final List<String> categoryIds,
                                                                       final String language,
                                                                       final CategoryMediaRequestAttrs filter,
                                                                       final OnCategoryMediaItemListReceivedListener listener) {
            // The listener must also implement onCategoryMediaReceived, inherited from
            // CategoryMediaResponseListener. RequestGroupCategoryMedia delivers results only
            // through onCategoryMediaItemListReceived.
            return mController.getCategoryMediaByCategoryIds(categoryIds, language, filter, listener);
        }

        /**
         * Get a list of media items under the given list of category Id.
         *
         * @param categoryIds
         *            the list of category ids to be displayed. Media is grouped by
         *            content type for each category level (ex: movies are grouped
         *            together and are displayed before music)
         * @param language
         *            the localized metadata to return in ISO 639 format (ex: en,
         *            fr, es ,...)
         * @param filter
         *            the category media request attributes
         *
         * @return A JSONArray - Refer to the SDK's programmer's guide for the JSON
         *         schema returned.
         */
        public JSONArray getCategoryMediaByCategoryIds(final List<String> categoryIds,
                                                       final String language,
                                                       final CategoryMediaRequestAttrs filter)
                throws MetadataException {
            // This overload returns the JSON directly and reports failure by throwing
            // MetadataException.
            return mController.getCategoryMediaByCategoryIds(categoryIds, language, filter);
        }

        /**
         * Get the child media list of an aggregate media.
         *
         * @param aggregateMediaUri
         *            the aggregate media uri
         * @param language
         *            the localized metadata to return in ISO 639 format (ex: en,
         *            fr, es, ...)
         * @param filter
         *            the list of filter to be applied to the server request
         * @param listener
         *            the media aggregate response event listener
         *
         * @return A request object - the request handler
         * @throws UnsupportedOperationException
         *             not implemented yet
         */
        public RequestMediaAggregate getChildMediaByAggregateMediaUri(final String aggregateMediaUri,
                                                                      final String language,
                                                                      final MediaItemRequestAttrs filter,
                                                                      final MediaAggregateResponseListener listener) {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Get the child media list of an aggregate media.
         *
         * @param aggregateMediaUri
         *            the aggregate media uri
         * @param language
         *            the localized metadata to return in ISO 639 format (ex: en,
         *            fr, es,...)
         * @param filter
         *            the list of filter to be applied to the server request
         * @return A JSONArray - Refer to the SDK's programmer's guide for the JSON
         *         schema returned.
         * @throws UnsupportedOperationException
         *             not implemented yet
         */
        public JSONArray getChildMediaByAggregateMediaUri(final String aggregateMediaUri,
                                                          final String language,
                                                          final MediaItemRequestAttrs filter)
                throws MetadataException {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Get all the metadata associated with a list of media.
         *
         * @param mediaItemRequestList
         *            the list of requested media items
         * @param filter
         *            the list of filter to be applied to the server request
         * @param listener
         *            the media metadata list response event listener
         * @return RequestMediaMetadataList - the request handler
         */
        public RequestMediaMetadataList getMediaMetadataByMediaUris(final List<MediaRequestItem> mediaItemRequestList,
                                                                    final MediaItemRequestAttrs filter,
                                                                    final MediaMetadataListResponseListener listener) {
            // Each MediaRequestItem describes one requested media. Unlike the String-list
            // overloads, there is no language argument here.
            return mController.getMediaMetadataByMediaUris(mediaItemRequestList, filter, listener);
        }

        /**
         * Get all the metadata associated with a list of media.
         *
         * @param mediaUris
         *            the media uris
         * @param language
         *            the localized metadata to return in ISO 639 format (ex: en,
         *            fr, es,...)
         * @param filter
         *            the list of filter to be applied to the server request
         * @return A JSONObject - Refer to the SDK's programmer's guide for the JSON
         *         schema returned.
         * @throws UnsupportedOperationException
         *             not implemented yet
         */
        public JSONObject getMediaMetadataByMediaUris(final List<String> mediaUris,
                                                      final String language,
                                                      final MediaItemRequestAttrs filter)
                throws MetadataException {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Search onboard metadata using a free-text search term. Free-text search
         * searches will be applied to all available searchable fields and results
         * will be returned if the search term is contained or if it explicitly
         * matches the metadata.
         *
         * @param searchTextFields
         *            the object that contains the free-text search entries and
         *            filters. Supports search & filter fields including media
         *            type, keywords, title, contributor and category
         * @param listener
         *            the search response event listener
         *
         * @return RequestMediaSearchByText - the request handler
         *
         * @throws UnsupportedOperationException
         *             not implemented yet
         */
        public RequestMediaSearchByText advancedMediaSearchByText(final AdvancedTextSearchAttrs searchTextFields,
                                                                  final MediaSearchResponseListener listener) {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Search onboard metadata using a free-text search term. Free-text search
         * searches will be applied to all available searchable fields and results
         * will be returned if the search term is contained or if it explicitly
         * matches the metadata.
         *
         * @param searchTextFields
         *            the object that contains the free-text search entries and
         *            filters. Supports search & filter fields including media
         *            type, keywords, title, contributor and category
         *
         * @return A JSONObject - Refer to the SDK's programmer's guide for the JSON
         *         schema returned.
         *
         * @throws UnsupportedOperationException
         *             not implemented yet
         */
        public JSONObject advancedMediaSearchByText(final AdvancedTextSearchAttrs searchTextFields)
                throws MetadataException {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Listener response for on category media item list retrieved from
         * server.
         */
        public interface OnCategoryMediaItemListReceivedListener extends CategoryMediaResponseListener {

            /**
             * Get the category media item list.
             *
             * @param mediaItemList
             *            the JSON array list that contains media item
             */
            void onCategoryMediaItemListReceived(JSONArray mediaItemList);

        }

        /**
         * This type is distinct from MetadataV1.AdvanceMediaSearchByFieldResponseListener even
         * though it has the same name and method. Inside AdvancedMetadata the simple name resolves
         * to this nested one, so an object implementing one does not satisfy the other.
         */
        public interface AdvanceMediaSearchByFieldResponseListener extends Listener {
            /**
             * The media search result is received from server. Refer to the SDK's
             * programmer's guide for the JSON schema returned.
             *
             * @param mediaSearchResult
             *            the JSON object that contains the media search result.
             */
            void onAdvanceMediaSearchByFieldResponseReceived(JSONObject mediaSearchResult);
        }

    }


}
