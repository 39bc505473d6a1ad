/*
 * An icon source holding an Android drawable resource id; accept calls the ResourceIconSource
 * overload.
 */
package aero.panasonic.companion.view.imageresolver

import androidx.annotation.DrawableRes

class ResourceIconSource(@DrawableRes val imageRes: Int) : IconSource {
    override fun accept(visitor: IconSourceVisitor) {
        visitor.visit(this)
    }
}
