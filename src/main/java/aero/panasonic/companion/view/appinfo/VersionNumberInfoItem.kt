/*
 * An item holding just a title source; accept routes it to the visitor's VersionNumberInfoItem
 * overload.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.stringresolver.StringSource

class VersionNumberInfoItem(val titleSource: StringSource) : InfoItem {
    override fun <T> accept(infoItemVisitor: InfoItemVisitor<out T>): T {
        return infoItemVisitor.visit(this)
    }
}
