/*
 * An icon source backed by a list of images; accept calls the MetadataIconSource overload.
 */
package aero.panasonic.companion.view.imageresolver

import aero.panasonic.companion.model.media.Image

class MetadataIconSource(val images: List<Image>) : IconSource {
    override fun accept(visitor: IconSourceVisitor) {
        visitor.visit(this)
    }
}
