/*
 * Items are Serializable and hand themselves to a visitor, returning its result.
 */
package aero.panasonic.companion.view.appinfo

import java.io.Serializable

interface InfoItem : Serializable {
    fun <T> accept(infoItemVisitor: InfoItemVisitor<out T>): T
}
