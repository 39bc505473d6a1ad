package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

/**
 * The filter of a RequestImage: the image's URI (ImageInfo's URL) on top of the language and
 * requested fields of FilterBase; the URI reaches the service as the parcelable's media URI.
 */
final class ImageFilter extends FilterBase {
    private String mediaUri;

    @Override
    protected MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable parcelable = super.toParcelable();
        parcelable.setFlightIdentifierAttrs(flightIdentifierAttrs);
        parcelable.setMediaUri(mediaUri);
        return parcelable;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public void setImageUri(final String imageUri) {
        this.mediaUri = imageUri;
    }
}
