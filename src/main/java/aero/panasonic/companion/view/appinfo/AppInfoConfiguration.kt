/*
 * Carries the info items and the title source together as one Serializable value.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.stringresolver.StringSource

import java.io.Serializable

class AppInfoConfiguration(
        internal val infoItems: List<InfoItem>,
        internal val titleSource: StringSource
) : Serializable {
}
