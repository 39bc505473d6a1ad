/*
 * Implements BundleChildView as a FrameLayout that looks up its child views by id on every call.
 * The layout must therefore contain imageFrame, image, title and description, or the !! calls
 * throw. Clicking anywhere on the frame runs the supplied callback. launchDetail starts the detail
 * activity in NORMAL mode for the given media and category id.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout
import aero.panasonic.companion.view.widget.RemoteImageView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

class BundleChildLayout constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    BundleChildView {
    override fun setImage(media: Media) {
        // The aspect ratio comes from getTypeForMedia, the same rule MediaItemPresenter2 applies
        // to its media images.
        findViewById<AspectRatioFrameLayout>(R.id.imageFrame)!!
            .setAspectRatioType(AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media))
        findViewById<RemoteImageView>(R.id.image)!!.setImageRequest(media)
    }

    override fun setTitle(title: String) {
        findViewById<TextView>(R.id.title)!!.text = title
    }

    override fun setDescription(description: String) {
        findViewById<TextView>(R.id.description)!!.text = description
    }

    override fun setClickListener(clickListener: () -> Unit) {
        setOnClickListener { clickListener.invoke() }
    }

    override fun launchDetail(media: Media, categoryId: String?) {
        val intent = MediaDetailActivity.newIntent(context, media, categoryId, MediaDetailPresenter.Type.NORMAL)
        context.startActivity(intent)
    }

}
