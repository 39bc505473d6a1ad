package aero.panasonic.inflight.services.extvmetadata;

/**
 * The two kinds of station image the metadata service serves.
 */
enum ImageType {
    POSTER_IMAGE,
    SYNOPSIS_IMAGE
}
