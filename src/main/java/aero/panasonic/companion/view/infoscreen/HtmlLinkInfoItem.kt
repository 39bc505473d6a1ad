/*
 * An info item with a title source, an HTML source and a zone name; accept returns whatever the
 * visitor's overload for this type produces.
 */
package aero.panasonic.companion.view.infoscreen

import aero.panasonic.companion.view.appinfo.InfoItem
import aero.panasonic.companion.view.appinfo.InfoItemVisitor
import aero.panasonic.companion.view.stringresolver.StringSource

class HtmlLinkInfoItem(
    val titleSource: StringSource,
    val htmlSource: StringSource,
    val zoneName: String
) : InfoItem {
    override fun <T> accept(infoItemVisitor: InfoItemVisitor<out T>) = infoItemVisitor.visit(this)
}
