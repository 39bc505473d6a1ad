package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.Context;

/**
 *
 * GroundMetadata class for dealing with Metadata at Ground.
 */
public final class GroundMetadataV1 extends MetadataV1 {

    /** The SDK version of MetadataV1 to which the application attempting to bind is targeted. */
    public static final String SDK_VERSION = "04.05.00.1";

    /**
     * Initializes the service if the SDK version is compatible.
     * @param context - application's context.
     * @param callback - a callback indicating entitlement status
     * @param inFlight - InFlight handle for determining whether an SDK version is compatible
     */
    public static void initService(final Context context,
                                       final IInFlightCallback callback,
                                       InFlight inFlight) {

        // A null InFlight is replaced by a new one, so callers may omit it.
        final String serviceName = InFlightServices.GND_METADATA_V1_SERVICE.getServiceName();
        if (inFlight == null) {
            inFlight = new InFlight();
        }

        // Nothing is created here when the check fails, and onInitServiceComplete is not called
        // from this method.
        if (inFlight.checkCompatibility(context, serviceName, SDK_VERSION, callback)) {
            final GroundMetadataV1 groundMetadata = new GroundMetadataV1(context);
            // With a null callback the instance is built but never handed out.
            if (callback != null) {
                callback.onInitServiceComplete(groundMetadata, serviceName);
            }
        }
    }

    /**
     * GroundMetadata Constructor; the seat class is used only when not running on a seatback.
     * @param context provides access to global information about an application environment.
     */
    private GroundMetadataV1(final Context context) {
        // Both the superclass flag and the controller flag are true only when not on a seatback,
        // so seat class is applied off the seatback only.
        super(context, !ServiceUtil.isOnSeatback(context));
        mController.setSeatClass = !ServiceUtil.isOnSeatback(context);
    }

    /** {@inheritDoc} */
    @Override
    public RequestCategory getCategoriesWithRootCategory(final String categoryIdForRequest,
                                                              final String categoryMediaFilters,
                                               final MetadataV1.CategoryResponseListener listener) {
        return super.getCategoriesWithRootCategory(categoryIdForRequest,
                                                              categoryMediaFilters,
                                                              listener);
    }

    /** {@inheritDoc} */
    @Override
    public RequestCategoryMedia getCategoryMediaByCategoryId(final String categoryId,
                                                                  final String requestMediaFilters,
                                                final CategoryMediaResponseListener listener) {
        return super.getCategoryMediaByCategoryId(categoryId,
                                                                     requestMediaFilters,
                                                                     listener);
    }

    /** {@inheritDoc} */
    @Override
    public RequestMediaAggregate getChildMediaByAggregateMediaUri(final String aggregateMediaUri,
                                                final MediaAggregateResponseListener listener) {
        return super.getChildMediaByAggregateMediaUri(aggregateMediaUri, listener);
    }

    /** {@inheritDoc} */
    @Override
    public RequestMediaMetadata getMediaMetadataByMediaUri(final String mediaUri,
                                                  final MediaMetadataResponseListener listener) {
        return super.getMediaMetadataByMediaUri(mediaUri, listener);
    }

    /** {@inheritDoc} */
    @Override
    public RequestMediaMetaImage  getMediaMetaImageByImageUri(final String imageUri,
                                               final MediaMetaImageResponseListener listener) {
        return super.getMediaMetaImageByImageUri(imageUri, listener);
    }

    /** {@inheritDoc} */
    @Override
    public RequestMediaSearchByText searchMediaByText(final String searchText,
                                                              final String lang,
                                                              final MediaType mediaType,
                                                              final String seatClass,
                                                              final boolean matchExact,
                                        final MediaSearchResponseListener listener) {
        return super.searchMediaByText(searchText, lang, mediaType, seatClass,
                matchExact, listener);
    }

    /** {@inheritDoc}.
     * @param searchAttributes - TextSearchAttrs object.
     * @param listener - listener receiving the search response. */
    @Override
    public RequestMediaSearchByText advancedMediaSearchByText(
            final AdvancedTextSearchAttrs searchAttributes,
            final MetadataV1.MediaSearchResponseListener listener) {
        // Unlike the other overrides, this goes straight to the controller rather than through the
        // superclass.
        return mController.advancedMediaSearchByText(searchAttributes,
                listener);
    }

    /** {@inheritDoc} */
    @Override
    public RequestMediaSearchByField searchMediaByField(final SearchFieldAttrs searchFieldAttrs,
                                        final MediaSearchByFieldResponseListener listener) {
        return super.searchMediaByField(searchFieldAttrs, listener);
    }

    /**
     * sets the flight identifier attributes.
     * @param flightAttrs flight identifier attributes.
     * @return boolean result from the controller.
     */
    public boolean setFlightIdentifierAttributes(final FlightIdentifierAttrs flightAttrs) {
        // The controller's result is returned unchanged.
        return mController.setFlightIdentifierAttributes(flightAttrs);
    }

    /**{@inheritDoc} */
    @Override
    public void setFrequentFlierTier(final String frequentFlyerTier) {
        // A null or empty tier is ignored and the previous tier kept, so this method cannot clear
        // it.
        if (frequentFlyerTier == null || frequentFlyerTier.isEmpty()) {
            return;
        }
        super.setFrequentFlierTier(frequentFlyerTier);
    }

}
