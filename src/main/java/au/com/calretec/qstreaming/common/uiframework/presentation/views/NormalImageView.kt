/*
 * An image view built on DownloadableImageView that loads images by URL through
 * setCustomImagePath, with an optional placeholder, error image and callbacks.
 * loadImageWithMeasuredSize does not load at once: it stores a callback and requests layout.
 * onLayout later invokes that callback with the laid-out width and height, which are appended to
 * the URL as query parameters. isImageChanged and loadImageCallbackBlock are the state shared
 * between those two methods.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

class NormalImageView : DownloadableImageView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * loadImageWithMeasuredSize sets this and onLayout clears it after invoking the callback, so a
     * new URL loads even when the view's bounds have not changed.
     */
    private var isImageChanged = false
    /**
     * The block is kept after it runs, so any later layout with changed bounds reloads the image
     * at the new size.
     */
    var loadImageCallbackBlock: ((Int, Int) -> Unit)? = null

    fun loadImage(imageUrl: String,
                  placeHolderImage: Int?,
                  onSuccess: (() -> Unit)? = null,
                  errorImage: Int? = null,
                  onError: (() -> Unit)? = null,
                  forceRefresh: Boolean = false) {
        setCustomImagePath(imageUrl, onSuccess, placeHolderImage, errorImage, onError, forceRefresh)
    }

    /**
     * This method can load image with image view measured size.
     * */
    fun loadImageWithMeasuredSize(imageUrl: String,
                                  placeHolderImage: Int?,
                                  onSuccess: (() -> Unit)? = null,
                                  errorImage: Int? = null,
                                  onError: (() -> Unit)? = null,
                                  forceRefresh: Boolean = false) {
        // Example: a URL ending in img.png, laid out at 300 by 200 pixels, is requested as
        // img.png?width=300&height=200, and any existing query parameters are kept.
        loadImageCallbackBlock = { width, height ->
            val uri = Uri.parse(imageUrl)
                    .buildUpon()
                    .appendQueryParameter("width", "$width")
                    .appendQueryParameter("height", "$height")
                    .build()
            setCustomImagePath(uri.toString(), onSuccess, placeHolderImage, errorImage, onError, forceRefresh)
        }
        isImageChanged = true
        // The new layout pass reaches onLayout, where the pending block runs with the real size.
        requestLayout()
    }

    /**
     * Loads the image without any placeholder or error image.
     */
    fun loadImageNoDefaultImages(imageUrl: String,
                                 onSuccess: (() -> Unit)? = null,
                                 onError: (() -> Unit)? = null) {
        // forceRefresh is not passed, so setCustomImagePath's default applies.
        setCustomImagePath(imageUrl, onSuccess, null, null, onError)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // changed is true when the bounds differ from the previous layout.
        if (isImageChanged || changed) {
            val width = right - left
            val height = bottom - top
            loadImageCallbackBlock?.invoke(width, height)
            isImageChanged = false
        }
    }
}
