/*
 * Common contract for shopping entities: an id, a title, a description and images, serializable,
 * with equals left to each subtype.
 */
package aero.panasonic.companion.model.shopping

import aero.panasonic.companion.model.media.Image
import aero.panasonic.companion.model.media.ImageSource
import java.io.Serializable

interface ShoppingModel : Serializable, ImageSource {

    var id: String

    var title: String

    var description: String

    override var images: List<Image>

    override fun equals(other: Any?): Boolean
}
