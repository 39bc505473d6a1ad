package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.stringresolver.StringSource

import android.app.Activity

//A do-nothing module used to pass an activity to be launched
class ActivityLinkInfoItem(internal val titleSource: StringSource, internal val clazz: Class<out Activity>) : InfoItem {
    /**
     * Dispatches to the ActivityLinkInfoItem overload, so the visitor decides how to launch clazz.
     */
    override fun <T> accept(infoItemVisitor: InfoItemVisitor<out T>): T {
        return infoItemVisitor.visit(this)
    }
}
