/*
 * Implemented by anything that exposes its images; the list may be null.
 */
package aero.panasonic.companion.model.media

interface ImageSource {
    val images: List<Image>?
}
