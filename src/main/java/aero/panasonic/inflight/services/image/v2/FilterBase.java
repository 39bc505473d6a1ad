package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;

/**
 * The base class of all request filter classes.
 */
abstract class FilterBase {

    private String mLanguageCode;
    private String mRequestedFields;

    /**
     * The flight identifier attributes of the request.
     */
    protected FlightIdentifierAttrs flightIdentifierAttrs = null;

    /**
     * Converts this filter instance to parcelable.
     *
     * @return A metadata filter parcelable instance.
     */
    protected MetadataFilterParcelable toParcelable() {
        // Only the requested fields and language are written, and either may be null. The flight
        // identifier attributes held here are not part of this parcelable.
        MetadataFilterParcelable metadataFilterParcelable = new MetadataFilterParcelable();
        metadataFilterParcelable.setRequestedFields(mRequestedFields);
        metadataFilterParcelable.setLang(mLanguageCode);
        return metadataFilterParcelable;
    }


    /**
     * Stores the attributes as given, including null; ImageFetcher passes null to clear them.
     */
    public void setFlightIdentifierAttris(FlightIdentifierAttrs flightIdentifierAttrs) {
        this.flightIdentifierAttrs = flightIdentifierAttrs;
    }

    /**
     * Sets the language of the metadata text. Use null for the default language of the metadata.
     *
     * @param language The language code to request.
     */
    public void setLanguage(final String language) {
        this.mLanguageCode = language;
    }

    /**
     * Gets the requested fields.
     *
     * @return A list of fields.
     */
    public String getRequestedFields() {
        return mRequestedFields;
    }

    /**
     * Sets the requested fields.
     *
     * @param requestedFields A list of fields.
     */
    public void setRequestedFields(final String requestedFields) {
        this.mRequestedFields = requestedFields;
    }


}
