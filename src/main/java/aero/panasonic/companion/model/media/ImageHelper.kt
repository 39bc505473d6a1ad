package aero.panasonic.companion.model.media

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import org.slf4j.LoggerFactory

/**
 * Helper class to pick an image for a item.
 */
@Singleton
class ImageHelper @Inject constructor(private val appConfiguration: AppConfiguration) {

    /**
     * Convenience method to help with picking an [Image] from a list based upon desired height/width.
     * @param height pixel height of desired poster art.
     * @param width pixel width of desired poster art.
     * @param imageSource [ImageSource] holding the images.
     * @param showLogs boolean indicating if logs should be shown.
     */
    @JvmOverloads
    fun getTargetImage(height: Int,
                       width: Int,
                       imageSource: ImageSource,
                       showLogs: Boolean = false): String? {
        // Live TV channels always fall back to the first image when nothing matches. Other sources
        // fall back only when the configuration says so.
        return getTargetImage(height,
            width,
            imageSource.images ?: emptyList(),
            imageSource is LiveTVChannel || appConfiguration.defaultToFirstImage(),
            showLogs)
    }

    /**
     * Convenience method to help with picking an [Image] from a list based upon desired height/width.
     * @param height pixel height of desired poster art.
     * @param width pixel width of desired poster art.
     * @param images [List] containing a list of images associated with the media item.
     * @param useFirst indicate whether we should default to the first available image. If true, and no match is found, we will pick the first available Image
     * @param showLogs boolean indicating if logs should be shown.
     * @return the URL of the image that is best associated with the media item, or null.
     */
    @JvmOverloads
    fun getTargetImage(height: Int,
                       width: Int,
                       images: List<Image>,
                       useFirst: Boolean,
                       showLogs: Boolean = false): String? {
        // Both arrays are ordered width, height, and image.dimen is compared index by index in the
        // same order.
        val targetDimens = intArrayOf(width, height)
        var retval: String? = null
        var closestDimens: IntArray? = null

        for (image in images) {
            val url = image.url
            val candidateDimen = image.dimen
            // The first image that qualifies becomes the baseline. A later one replaces it only if
            // it is strictly closer in both dimensions, so ties keep the earlier image.
            if (url != null
                    && candidateDimen != null
                    && isAspectRatioClose(targetDimens, candidateDimen)
                    && (closestDimens == null || isCloserToTarget(targetDimens, closestDimens, candidateDimen, showLogs))) {
                closestDimens = candidateDimen
                retval = url
            }
        }

        // This fallback ignores aspect ratio and size, and the first image's URL may itself be
        // null.
        if (retval == null && !images.isEmpty() && useFirst) {
            retval = images[0].url
        }

        if(showLogs) {
            LOG.debug("accepted image url = {}", retval)
            LOG.debug("targetDimens = {}, closestDimens = {}", targetDimens, closestDimens)
        }

        return retval
    }

    private fun isCloserToTarget(targetDimens: IntArray, closestDimens: IntArray, candidateDimens: IntArray, showLogs: Boolean): Boolean {
        val widthDiffFromPrev = abs(targetDimens[0] - closestDimens[0])
        val heightDiffFromPrev = abs(targetDimens[1] - closestDimens[1])
        val widthDiffFromCandidate = abs(targetDimens[0] - candidateDimens[0])
        val heightDiffFromCandidate = abs(targetDimens[1] - candidateDimens[1])

        if(showLogs) {
            LOG.debug("target = {} closestDimens = {} candidate = {}", targetDimens, closestDimens, candidateDimens)
            LOG.debug("widthDiffFromPrev={}", widthDiffFromPrev)
            LOG.debug("heightDiffFromPrev={}", heightDiffFromPrev)
            LOG.debug("widthDiffFromCandidate={}", widthDiffFromCandidate)
            LOG.debug("heightDiffFromCandidate={}", heightDiffFromCandidate)
        }

        // A candidate closer in only one dimension is rejected. For a 300x200 target with best
        // 400x260 (diffs 100, 60), a 320x270 candidate (diffs 20, 70) loses.
        return heightDiffFromCandidate < heightDiffFromPrev && widthDiffFromCandidate < widthDiffFromPrev
    }

    private fun isAspectRatioClose(targetDimens: IntArray, dimensToTest: IntArray): Boolean {
        var retval = false

        // A zero height on either side returns false instead of dividing by zero. Such images can
        // only be picked by the first-image fallback.
        if (targetDimens[1] != 0 && dimensToTest[1] != 0) {
            val targetAspectRatio = targetDimens[0] / targetDimens[1].toFloat()
            val aspectRatioToTest = dimensToTest[0] / dimensToTest[1].toFloat()
            // The tolerance is ±10% of the target ratio. For 300x200 (ratio 1.5) the accepted
            // range is 1.35 to 1.65, so 16:10 (1.6) passes and 4:3 (1.33) fails.
            val low = targetAspectRatio - (targetAspectRatio * .1f)
            val high = targetAspectRatio + (targetAspectRatio * .1f)

            retval = aspectRatioToTest >= low && aspectRatioToTest <= high
        }

        return retval
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(ImageHelper::class.java)
    }

}
