/*
 * Keeps the last requested image list and picks a URL from it through the image helper. The pick
 * waits until the view has a size, because it depends on height and width. Each new request
 * cancels any pending Picasso load and clears the drawable. Loading then happens at once if the
 * view is already sized, otherwise after a post, and again from onSizeChanged while nothing has
 * been picked. A direct URL skips the list entirely.
 */
package aero.panasonic.companion.view.widget

import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.media.Image
import aero.panasonic.companion.model.media.ImageSource
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that loads the best-sized image of a media item (or shopping item) from the IFE
 * with Picasso once its own size is known.
 */
open class RemoteImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatImageView(context, attrs, defStyleAttr) {

    private var images: List<Image>? = null
    private var useFirst = false
    private var loadedUrl: String? = null

    @JvmOverloads
    fun setImageRequest(imageSource: ImageSource?, useFirstImage: Boolean = false) {
        // A live TV channel always uses its first image.
        setImages(imageSource?.images, useFirstImage || imageSource is LiveTVChannel)
    }

    fun setImageRequest(images: List<Image>?) {
        setImages(images, true)
    }

    /** Loads the image at [url] as it is. */
    fun setImageURL(url: String?) {
        images = null
        loadedUrl = url
        ContainerManager.getInstance().component?.picasso?.cancelRequest(this)
        setImageDrawable(null)
        if (url.isNullOrEmpty()) return
        ContainerManager.getInstance().component?.picasso?.load(url)?.into(this)
    }

    private fun setImages(images: List<Image>?, useFirstImage: Boolean) {
        this.images = images
        this.useFirst = useFirstImage
        loadedUrl = null
        ContainerManager.getInstance().component?.picasso?.cancelRequest(this)
        setImageDrawable(null)
        // Before layout, width and height are both 0, so the load waits for a post and for
        // onSizeChanged.
        if (width > 0 || height > 0) {
            load()
        } else {
            post { load() }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (images != null && loadedUrl == null) {
            load()
        }
    }

    private fun load() {
        val list = images ?: return
        val component = ContainerManager.getInstance().component ?: return
        val url = component.imageHelper.getTargetImage(height, width, list, useFirst) ?: return
        // A size change that picks the same URL does not start a second load.
        if (url == loadedUrl) {
            return
        }
        loadedUrl = url
        component.picasso.load(url).into(this)
    }
}
