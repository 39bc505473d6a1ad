/*
 * Asks for one station's poster at a given size; setStationId and setDimension must be called
 * before the request is turned into its parcel, whose station_id, width and height come from these
 * fields. The reply carries the Bitmap itself, which is stored through controller.cacheImage and
 * then posted to the listener.
 */
package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable;
import aero.panasonic.inflight.services.utils.RequestType;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * getStationPosterImage: a station's poster image in the asked size; the answer holds the image
 * (a Bitmap, as the service gives every image), which is kept in the controller's image cache.
 */
class PosterImageRequest extends RequestBase {

    private final ExtvMetadataController controller;
    /**
     * Integer.MIN_VALUE until setStationId is called.
     */
    private int stationId = Integer.MIN_VALUE;
    /**
     * Starts as a default ImageDimension until setDimension replaces it.
     */
    private ImageDimension dimension = new ImageDimension();

    PosterImageRequest(ExtvMetadataController controller, ExtvMetadataV1.PosterImageListener listener) {
        super(controller, RequestType.REQUEST_EXTV_METADATA_POSTER_IMAGE, listener);
        this.controller = controller;
    }

    void setStationId(int stationId) {
        this.stationId = stationId;
    }

    void setDimension(ImageDimension dimension) {
        this.dimension = dimension;
    }

    @Override
    protected Object parsingJson(String entity) {
        // The reply is not JSON, so there is nothing to parse here.
        return null;
    }

    @Override
    public void onExtvMetadataReceived(Bundle metaData) {
        // A missing Bundle or a missing or null "data_response" entry is reported as
        // UNKNOWN_ERROR.
        final Bitmap bitmap = metaData == null ? null : (Bitmap) metaData.getParcelable("data_response");
        if (bitmap == null) {
            onExtvMetadataError(ExtvMetadataV1.Error.UNKNOWN_ERROR);
            return;
        }
        // Cached before the listener is posted, under the same station id and dimension the
        // request sent.
        controller.cacheImage(stationId, ImageType.POSTER_IMAGE, dimension, bitmap);
        post(new Runnable() {
            @Override
            public void run() {
                ((ExtvMetadataV1.PosterImageListener) listener).onPosterImageReceived(bitmap);
            }
        });
    }

    @Override
    public ExtvMetadataRequestParcelable toExtvMetadataRequestParcelable() {
        Bundle params = new Bundle();
        params.putInt("station_id", stationId);
        params.putInt("width", dimension.getWidth());
        params.putInt("height", dimension.getHeight());
        return new ExtvMetadataRequestParcelable(getRequestType(), params);
    }
}
