/*
 * Turns an item's poster and synopsis URL maps into one flat list of Image objects, pairing each
 * URL with the dimensions stored under the same key in ImageMapProvider. The public getImages
 * picks the pair of size tables from the ImageType, then hands everything to the private overload,
 * which does the matching.
 */
package aero.panasonic.companion.model.media

import android.text.TextUtils

class ImageMetaProvider(private val imageMapProvider: ImageMapProvider) {

    fun getImages(imageType: ImageType, posterImages: Map<String, String>, synopsisImages: Map<String, String>): List<Image> {
        val posterSizes: Map<String, IntArray>?
        val synopsisSizes: Map<String, IntArray>?

        when (imageType) {
            // Categories have no synopsis size table, so any synopsis URLs passed in for them are
            // dropped.
            ImageType.CATEGORY -> {
                posterSizes = imageMapProvider.categoryPosterSizes
                synopsisSizes = null
            }
            ImageType.MUSIC -> {
                posterSizes = imageMapProvider.audioPosterSizes
                synopsisSizes = imageMapProvider.audioSynopsisSizes
            }
            ImageType.LIVE_TV -> {
                posterSizes = imageMapProvider.tvPosterSizes
                synopsisSizes = imageMapProvider.tvSynopsisSizes
            }
            else -> {
                // VIDEO, and any type not matched above, uses the video tables.
                posterSizes = imageMapProvider.videoPosterSizes
                synopsisSizes = imageMapProvider.videoSynopsisSizes
            }
        }
        
        return getImages(posterImages, 
                synopsisImages, 
                posterSizes, 
                synopsisSizes)
    }

    /**
     * Poster images come first, then synopsis images, each in its URL map's iteration order; for
     * example, poster keys a and b with a size only for a yield one Image.
     */
    private fun getImages(posterImages: Map<String, String>?, synopsisImages: Map<String, String>?, posterSizes: Map<String, IntArray>?, synopsisSizes: Map<String, IntArray>?): List<Image> {
        val images = ArrayList<Image>()
        // poster images
        if (posterSizes != null && posterImages != null) {
            for (quality in posterImages.keys) {
                val url = posterImages[quality]
                val size = posterSizes[quality]
                // TextUtils.isEmpty is true for null as well as "", so a key missing from the URL
                // map is skipped just like an empty URL.
                if (!TextUtils.isEmpty(url) && size != null) {
                    val image = Image()
                    image.url = url
                    image.dimen = size
                    images.add(image)
                }
            }
        }
        // synopsis images
        if (synopsisSizes != null && synopsisImages != null) {
            for (quality in synopsisImages.keys) {
                val url = synopsisImages[quality]
                val size = synopsisSizes[quality]
                if (!TextUtils.isEmpty(url) && size != null) {
                    val image = Image()
                    image.url = url
                    image.dimen = size
                    images.add(image)
                }
            }
        }

        return images
    }
}
