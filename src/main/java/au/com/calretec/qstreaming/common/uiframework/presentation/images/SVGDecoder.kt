/*
 * A Glide decoder that parses an input stream into an AndroidSVG SVG object and wraps it in a
 * SimpleResource. Parse errors are rethrown as IOException, with the SVG error as the cause.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.images

import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import java.io.IOException
import java.io.InputStream

class SVGDecoder : ResourceDecoder<InputStream, SVG> {
    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int): Resource<SVG> {
        try {
            val svg = SVG.getFromInputStream(source)
            return SimpleResource(svg)
        } catch (e: SVGParseException) {
            throw IOException("Cannot load SVG from stream", e)
        }

    }

    /**
     * Glide uses this identifier in its cache keys, so changing it changes those keys.
     */
    override fun getId(): String {
        return "SvgDecoder.au.com.myarticles"
    }
}
