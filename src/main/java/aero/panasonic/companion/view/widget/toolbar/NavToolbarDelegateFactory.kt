/*
 * Injection supplies the AppConfiguration once, while each ChromeDelegate passed to create gets
 * its own new NavToolbarDelegate.
 */
package aero.panasonic.companion.view.widget.toolbar

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.view.chrome.ChromeDelegate
import javax.inject.Inject

class NavToolbarDelegateFactory @Inject constructor(private val appConfiguration: AppConfiguration) {

    fun create(chromeDelegate: ChromeDelegate): NavToolbarDelegate = NavToolbarDelegate(chromeDelegate, appConfiguration)
}
