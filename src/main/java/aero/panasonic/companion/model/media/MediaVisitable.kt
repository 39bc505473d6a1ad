/*
 * Implemented by media types that pass themselves to a MediaVisitor.
 */
package aero.panasonic.companion.model.media

interface MediaVisitable {
    fun accept(visitor: MediaVisitor)
}
