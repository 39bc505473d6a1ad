/*
 * Provides a Metadata subclass that is created only through initService, which checks that the
 * installed service is compatible with this SDK version before handing a new instance to the
 * caller's callback. Most overrides pass their arguments straight to the superclass, while
 * frequent flier tier settings are dropped and flight identifier attributes go to the shared
 * controller. Whether the device is a seatback decides one flag given to both the superclass and
 * the controller.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;
import aero.panasonic.inflight.services.metadata.MediaType;
import aero.panasonic.inflight.services.metadata.SearchFieldAttrs;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.Context;

import java.util.Set;

/**
 * This class is service provider in InFlight framework, implementation of Metadata class.
 */
public class GroundMetadata extends Metadata {
    /**
     * Version string passed to the compatibility check in initService.
     */
    public static final String SDK_VERSION = "04.05.00.1";

    public static void initService(Context context, IInFlightCallback callback,
            InFlight inflightService) {
        String serviceName = InFlightServices.GND_METADATA_V1_SERVICE.getServiceName();

        // A supplied InFlight instance is reused; a new one is created only when null is passed.
        InFlight service = (inflightService != null) ? inflightService : new InFlight();
        // When the check fails, no instance is created and onInitServiceComplete is not called
        // from here.
        if (!service.checkCompatibility(context, serviceName, SDK_VERSION, callback)) {
            return;
        }
        GroundMetadata metadata = new GroundMetadata(context);
        // A null callback is allowed, though the new instance is then not reachable by the caller.
        if (callback != null) {
            callback.onInitServiceComplete(metadata, serviceName);
        }
    }

    private GroundMetadata(Context context) {
        // The same flag, true when not running on a seatback, goes to the superclass constructor
        // and to the controller's setSeatClass field.
        super(context, !ServiceUtil.isOnSeatback(context));
        mController.setSeatClass = !ServiceUtil.isOnSeatback(context);
    }

    /**
     * Has no body, so the tier is discarded and the superclass setter is never reached.
     */
    @Override
    public void setFrequentFlierTier(String flyerLevel) {
        // intentionally ignored
    }

    /**
     * This and the request methods below forward every argument unchanged to Metadata, so their
     * behaviour is the superclass's.
     */
    @Override
    public void setSeatClass(String seatClass) {
        super.setSeatClass(seatClass);
    }

    @Override
    public void setLanguage(String lang) {
        super.setLanguage(lang);
    }

    @Override
    public RequestCategory getCategoriesWithRootCategory(String categoryId,
                                                         String lang,
                                                         final OnCategoryListReceivedListener callback) {
        return super.getCategoriesWithRootCategory(categoryId, lang, callback);
    }

    @Override
    public RequestCategoryMedia getCategoryMediaByCategoryId(String categoryId,
                                                             String lang,
                                                             Set<String> categoryRequestedFields,
                                                             final OnMediaItemListReceivedListener callback) {
        return super.getCategoryMediaByCategoryId(categoryId, lang, categoryRequestedFields, callback);
    }

    @Override
    public RequestMediaAggregate getChildMediaByAggregateMediaUri(String aggregateMediaUri,
                                                                  Set<String> categoryRequestedFields,
                                                                  final OnMediaItemListReceivedListener callback) {
        return super.getChildMediaByAggregateMediaUri(aggregateMediaUri, categoryRequestedFields, callback);
    }

    @Override
    public RequestMediaMetadata getMediaMetadataByMediaUri(String mediaUri,
                                                           Set<String> categoryRequestedFields,
                                                           final OnMediaItemReceivedListener callback) {
        return super.getMediaMetadataByMediaUri(mediaUri, categoryRequestedFields, callback);
    }

    @Override
    public RequestMediaSearchByText searchMediaByText(String text, String lang, MediaType mediaType,
                                                      String categoryId, boolean subCategories,
                                                      Set<String> requestedFields,
                                                      final OnMediaItemListReceivedListener callback) {
        return super.searchMediaByText(text, lang, mediaType, categoryId, subCategories,
                requestedFields, callback);
    }

    @Override
    public RequestMediaSearchByField searchMediaByField(SearchFieldAttrs searchAttributes,
                                                        Set<String> requestedFields,
                                                        final OnMediaItemListReceivedListener callback) {
        return super.searchMediaByField(searchAttributes, requestedFields, callback);
    }

    public boolean setFlightIdentifierAttributes(FlightIdentifierAttrs flightIdentifierAttributes) {
        // Returns whatever result the controller reports for storing the attributes.
        return mController.setFlightIdentifierAttributes(flightIdentifierAttributes);
    }
}
