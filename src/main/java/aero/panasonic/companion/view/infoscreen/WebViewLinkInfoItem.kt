/*
 * An info item pairing a title source with a URL source; accept returns the result of the
 * visitor's overload for this type.
 */
package aero.panasonic.companion.view.infoscreen

import aero.panasonic.companion.view.appinfo.InfoItem
import aero.panasonic.companion.view.appinfo.InfoItemVisitor
import aero.panasonic.companion.view.stringresolver.StringSource

class WebViewLinkInfoItem(
    val titleSource: StringSource,
    val urlSource: StringSource
) : InfoItem {
    override fun <T> accept(infoItemVisitor: InfoItemVisitor<out T>) = infoItemVisitor.visit(this)
}
