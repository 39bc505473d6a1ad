package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import org.json.JSONArray;

/**
 * Public entry point for catalog data. Instances come only from initService, and each one owns a
 * single controller for one catalog type.
 */
public class CatalogDataV1 {
    private static final String TAG = "CatalogDataV1";
    public static final String SDK_VERSION = BuildConfig.VERSION;
    private Context appContext = null;
    private CatalogDataController controller;

    /**
     * Class with seat class options
     */
    public static final class SeatClass {
        public static final String ALL = "all";
        public static final String BUSINESS = "business";
        public static final String ECONOMY = "economy";
        public static final String FIRST = "first";
        public static final String PED = "ped";
        public static final String PREMIUM_ECONOMY = "premium_economy";
    }

    /**
     * Class with options of type of parsed category items
     */
    public static final class CategoryItemType {
        public static final String BUNDLE = "bundle";
        public static final String GROUP = "group";
        public static final String SIMPLE = "simple";
    }

    /**
     * List of possible catalog types
     */
    public enum CatalogType {
        SHOPPING,
        HOSPITALITY
    }

    /**
     * Enum with Error codes sent to listener
     */
    public enum Error {
        /**
         * Each error has two numbers: getValue returns the number in brackets, and getErrorId
         * returns the position in this list.
         */
        ERROR_UNKNOWN(1000),
        ERROR_BAD_REQUEST(1001),
        ERROR_SERVICE_NOT_FOUND(1002),
        ERROR_INTERNAL_ERROR(1003),
        ERROR_BAD_RESPONSE(1004),
        ERROR_CONNECTION_ERROR(1005);
        /**
         * Value of the error
         */
        private int value;

        Error(int i) {
            value = i;
        }

        /**
         * Get error message related to given error
         * @param error {@link Error}
         * @return error message for given error
         */
        public final static String getErrorMessage(Error error) {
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
         * Get error value
         * @return Error value
         */
        public final int getValue() {
            return this.value;
        }

        /**
         * Get error ID
         * @return Error ID
         */
        public final int getErrorId() {
            // For example, ERROR_CONNECTION_ERROR has id 5 and value 1005.
            return this.ordinal();
        }

        /**
         * Return Error object for given error ID
         *
         * @param errorId error ID for which object should be returned
         * @return Error object related to given error ID or ERROR_UNKNOWN
         */
        public final static Error getCatalogDataErrorById(int errorId) {
            // The lookup is by ordinal, not by value. For example, 5 gives ERROR_CONNECTION_ERROR,
            // but 1005 gives ERROR_UNKNOWN.
            if (errorId < values().length) {
                return values()[errorId];
            }
            return ERROR_UNKNOWN;
        }
    }

    public interface Listener {
        /**
         * Called for each error which occurred during requesting catalogs
         * @param errorCode Error code of given error
         */
        void onError(Error errorCode);
    }

    public interface CatalogResponseListener extends Listener {
        /**
         * Called when response data are ready
         * @param responseData JSON Array with catalogs
         */
        void onCatalogReceived(JSONArray responseData);
    }

    public interface CategoryResponseListener extends Listener {
        /**
         * Called when response data are ready
         * @param responseData JSON Array with categories
         */
        void onCategoryReceived(JSONArray responseData);
    }

    public interface CategoryItemResponseListener extends Listener {
        /**
         * Called when response data are ready
         * @param responseData JSON Array with catalog items
         */
        void onCategoryItemReceived(JSONArray responseData);
    }

    public interface CatalogSearchResponseListener extends Listener {
        /**
         * Called when response data are ready
         * @param responseData JSON Array with catalog items
         */
        void onCatalogSearchResponseReceived(JSONArray responseData);
    }

    public interface ImageResponseListener extends Listener {
        /**
         * Called when response data are ready
         * @param url Image URL
         * @param image bitmap with image
         */
        void onCatalogDataImageReceived(String url, Bitmap image);
    }

    /**
     * Constructor of CatalogDataV1 object
     * @param context Context of application requesting shopping data
     * @param catalogType Catalog type for which catalog requests should be sent
     */
    private CatalogDataV1(Context context, CatalogType catalogType) {
        // initService always passes the application context here.
        Log.v(TAG, "CatalogDataV1()");
        appContext = context;
        controller = new CatalogDataController(appContext, catalogType);
    }

    public static void initService(Context context, CatalogType catalogType, IInFlightCallback initCallback, InFlight inFlight) {
        String iDataServiceName;
        // Any type other than SHOPPING, including null, selects the hospitality service name.
        if (CatalogType.SHOPPING.equals(catalogType)) {
            iDataServiceName = InFlightServices.SHOPPING_V1_SERVICE.getServiceName();
        } else {
            iDataServiceName = InFlightServices.HOSPITALITY_V1_SERVICE.getServiceName();
        }
        // A null InFlight is replaced with a new one, so callers may omit it.
        if (inFlight == null) {
            inFlight = new InFlight();
        }
        // An instance is created and handed to the callback only when the compatibility check
        // passes for this SDK version.
        if (inFlight.checkCompatibility(context, iDataServiceName, CatalogDataV1.SDK_VERSION, initCallback)) {
            CatalogDataV1 catalogData = new CatalogDataV1(context.getApplicationContext(), catalogType);
            if (initCallback != null) {
                initCallback.onInitServiceComplete(catalogData, iDataServiceName);
            }
        }
    }

    /**
     * Requests all catalogs available in service
     * @param seatClass Name of seat class for which catalog is to be requested. There is
     *                  {@link SeatClass} class with all possible options.
     * @param language Name of language for which catalog is to be requested. List of possible options
     *                 for form this parameter can be found in documentation.
     * @param listener Listener for this request. It will receive a response with requested data
     * @return Request object for control request for getting catalogs.
     */
	public RequestCatalog requestCatalogs(String seatClass, String language, CatalogDataV1.CatalogResponseListener listener) {
		// The controller builds the request and fills its filter from these arguments.
		return controller.requestCatalogs(seatClass, language, listener);
	}

    /**
     * Request categories for given parent catalog
     * @param parentCatalogId parent catalog for which child categories should be requested
     * @param language Name of language for which categories are to be requested. List of possible options
     *                 for form this parameter can be found in documentation.
     * @param listener Listener for this request. It will receive a response with requested data
     * @return Request object for control request for getting categories.
     */
	public RequestCategory requestCatalogCategories(String parentCatalogId, String language, CategoryResponseListener listener) {
		return controller.requestCatalogCategories(parentCatalogId, language, listener);
	}

    /**
     * Requests category items for given parent categoryID
     * @param categoryId parent category ID for which child items should be requested
     * @param language Name of language for which category items are to be requested. List of possible options
     *                 for form this parameter can be found in documentation.
     * @param listener Listener for this request. It will receive a response with requested data
     * @return Request object for control request for getting category items.
     */
	public RequestCategoryItem requestCategoryItems(String categoryId, String language, CategoryItemResponseListener listener) {
		return controller.requestCategoryItems(categoryId, language, listener);
	}

    /**
     * Requests category items for given list of item IDs
     * @param itemIdList list of item IDs which should be requested
     * @param language Name of language for which category items are to be requested. List of possible options
     *                 for form this parameter can be found in documentation.
     * @param listener Listener for this request. It will receive a response with requested data
     * @return Request object for control request for getting category items.
     */
	public RequestCategoryItem requestCategoryItems(List<String> itemIdList, String language, CategoryItemResponseListener listener) {
		return controller.requestCategoryItems(itemIdList, language, listener);
	}

    /**
     * Requests image with given url
     * @param imageUrl URL of requested image
     * @param listener Listener for this request. It will receive a response with requested data
     * @return Request object for control request for getting the image.
     */
	public RequestImage requestImage(String imageUrl, ImageResponseListener listener) {
		return controller.requestImage(imageUrl, listener);
	}

	/**
	 * A null or empty language in the search attributes becomes "eng".
	 */
	public RequestCatalogSearch searchCatalog(SearchFieldAttrs searchFieldAttrs, CatalogSearchResponseListener listener) {
		return controller.searchCatalog(searchFieldAttrs, listener);
	}

    /**
     * Get CatalogType for current object
     * @return CatalogType set for current object
     */
    public CatalogType getCatalogType() {
		return controller.getCatalogType();
	}

    /**
     * Releases the service binding and request thread if this object is collected without an
     * explicit release.
     */
    protected void finalize() throws Throwable {
        super.finalize();
        if (controller != null) {
            controller.release();
        }
    }
}
