package au.com.calretec.qstreaming.modules.valnovia.legacy

import android.content.Context
import au.com.calretec.qstreaming.base.common.config.EnvironmentProperty
import au.com.calretec.qstreaming.base.common.config.EnvironmentsHelper

/** Points the app's current environment (ValnoviaWifiEntertainmentUrl, ad skipping) at a loopback server. */
object ValnoviaEnvironment {
    fun use(context: Context, entertainmentUrl: String, adSkipping: Boolean = false) {
        val helper = EnvironmentsHelper(context)
        val environment = helper.getCurrentEnvironment()
        environment.properties.replaceAll {
            when (it.key) {
                "ValnoviaWifiEntertainmentUrl" -> it.copy(value = entertainmentUrl)
                "Enable Ad Skipping in Valnovia" -> it.copy(value = adSkipping.toString())
                else -> it
            }
        }
        helper.saveCurrentEnvironmentInPreferences(environment)
    }
}
