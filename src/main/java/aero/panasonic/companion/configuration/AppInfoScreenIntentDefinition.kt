/*
 * Wraps an app-info configuration as a navigation-menu target screen, taking its title source from
 * that configuration unless the caller passes one explicitly.
 */
package aero.panasonic.companion.configuration

import aero.panasonic.companion.view.appinfo.AppInfoConfiguration
import aero.panasonic.companion.view.stringresolver.StringSource
import aero.panasonic.companion.view.widget.navdrawer.MenuItem

class AppInfoScreenIntentDefinition(
    val config: AppInfoConfiguration,
    val titleSource: StringSource = config.titleSource
) : MenuItem.TargetScreenIntentDefinition
