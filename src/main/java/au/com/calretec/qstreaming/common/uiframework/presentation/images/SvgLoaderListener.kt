/*
 * A Glide listener for PictureDrawable loads that switches the target ImageView to a software
 * layer after both success and failure, and logs failures. Both callbacks return false, so Glide
 * still applies the resource or error drawable itself.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.images

import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.util.Log
import android.widget.ImageView

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget

class SvgLoaderListener<T> : RequestListener<T, PictureDrawable> {
    override fun onResourceReady(
            resource: PictureDrawable,
            model: T?,
            target: com.bumptech.glide.request.target.Target<PictureDrawable>,
            isFromMemoryCache: Boolean,
            isFirstResource: Boolean): Boolean {
        setLayerType(target)
        return false
    }

    override fun onException(
            e: Exception,
            model: T?,
            target: com.bumptech.glide.request.target.Target<PictureDrawable>,
            isFirstResource: Boolean): Boolean {
        Log.e(SvgLoaderListener::class.java.simpleName, "Error trying to load svg", e)
        setLayerType(target)
        return false
    }

    // PictureDrawable is drawn on a software layer
    private fun setLayerType(target: com.bumptech.glide.request.target.Target<PictureDrawable>) {
        // The cast expects an ImageViewTarget; any other kind of target throws ClassCastException
        // here.
        val view : ImageView = (target as ImageViewTarget<*>).view
            // Layer types exist only from API level 11, so older devices skip this call.
            if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
                view.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null)
            }
    }
}
