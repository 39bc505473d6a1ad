/*
 * Turns a decoded SVG into a PictureDrawable that an ImageView can display, for use in a Glide
 * load chain.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.images

import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SVGDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SVG>): Resource<PictureDrawable> {
        // The picture is rendered at the SVG document's own size, because no target width or
        // height is passed here.
        val picture = toTranscode.get().renderToPicture()
        val drawable = PictureDrawable(picture)
        return SimpleResource(drawable)
    }

    override fun getId(): String {
        return "SVGDrawableTranscoder.au.com.myarticles"
    }
}
