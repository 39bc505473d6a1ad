package aero.panasonic.companion.model.navigation

import aero.panasonic.companion.model.media.Image
import aero.panasonic.companion.model.media.ImageSource

/**
 * This class represents a dynamic menu item. In this case dynamic
 * means that the menu item corresponds to a backend module
 */
data class DynamicMenuItem(val title: String?,
                           val module: String?,
                           val rootCategory: String?,
                           val zonePath: String?,
                           val url: String?,
                           val hideGroundMode: Boolean = false,
                           val hideAirMode: Boolean = false,
                           val requireGroundLink: Boolean = false,
                           val serviceIds: List<String> = ArrayList(),
                           val analyticsName: String?,
                           val enableJavaScript: Boolean = true,
                           override val images: List<Image> = emptyList()) : ImageSource
