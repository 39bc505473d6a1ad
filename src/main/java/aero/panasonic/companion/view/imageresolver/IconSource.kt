/*
 * A serializable icon source that callers handle by passing a visitor.
 */
package aero.panasonic.companion.view.imageresolver

import java.io.Serializable

interface IconSource : Serializable {
    fun accept(visitor: IconSourceVisitor)
}
