package au.com.calretec.qstreaming

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.net.wifi.WifiManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import companion.stub.CompanionSettingsProvider
import io.realm.Realm
import metadata.stub.MetadataServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWifiInfo
import java.net.URI

/**
 * Starts the metadata/registry stand-in server where the app's Valnovia content URL points (the appHost
 * of its valnovia_config.js asset, which no setting overrides), and points the app's environment at it the way a
 * developer does on a device: a same-signature companion app serves a non-production environment
 * (the bundled configuration.json with BaseUrl on the stand-in), and EnvironmentConfig.refresh()
 * picks it up. The in-memory Realm store starts empty.
 */
class CoreStandIns : ExternalResource() {
    val server = MetadataServer()
    val app: Context get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        server.start(URI(QEntertainmentApp.getAppComponent().environmentConfig.valnoviaWifiContentUrl).port)
        Realm.getDefaultInstance().apply { beginTransaction(); deleteAll(); commitTransaction() }

        val env = JsonParser.parseString(app.assets.open("configuration.json").reader().readText()).asJsonObject
        env.addProperty("name", "Test")
        env.getAsJsonArray("properties").map { it as JsonObject }
            .first { it.get("key").asString == "BaseUrl" }
            .addProperty("value", server.registryUrl)
        CompanionSettingsProvider.environmentJson = env.toString()

        val pm = shadowOf(app.packageManager)
        val signature = Signature("0a0b0c0d")
        pm.getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(signature)
        val provider = ProviderInfo().apply {
            authority = CompanionSettingsProvider.AUTHORITY
            packageName = COMPANION_PACKAGE
            name = CompanionSettingsProvider::class.java.name
            applicationInfo = ApplicationInfo().apply { packageName = COMPANION_PACKAGE }
        }
        pm.installPackage(PackageInfo().apply {
            packageName = COMPANION_PACKAGE
            signatures = arrayOf(signature)
            providers = arrayOf(provider)
            applicationInfo = provider.applicationInfo
        })
        Robolectric.buildContentProvider(CompanionSettingsProvider::class.java).create(provider)
        QEntertainmentApp.getAppComponent().environmentConfig.refresh()
    }

    override fun after() {
        server.stop()
    }

    fun joinWifi(ssid: String) {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        wifi.isWifiEnabled = true
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("\"$ssid\"")
        shadowOf(wifi).setConnectionInfo(info)
    }

    /** Starts the manifest's launcher activity as the host does. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    companion object {
        const val COMPANION_PACKAGE = "au.com.calretec.qstreaming.companion"
    }
}
