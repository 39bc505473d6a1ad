/*
 * One visit overload per icon source kind; each accept calls its own.
 */
package aero.panasonic.companion.view.imageresolver

interface IconSourceVisitor {
    fun visit(resourceImageSource: ResourceIconSource)
    fun visit(metadataImageSource: MetadataIconSource)
}
