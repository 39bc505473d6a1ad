/*
 * Builds the analytics configuration from a bundled raw resource and hands it to Analytics.
 * initialise() passes the context to Analytics, then asks createConfigStream for a stream.
 * createConfigStream reads the resource as text, replaces its placeholder tokens with values from
 * EnvironmentConfig, logs the result and wraps it in a new in-memory stream. Analytics receives
 * that stream through overrideConfigStream. Any failure is logged and swallowed, so startup
 * continues without the override.
 */
package au.com.calretec.qstreaming.common.analytics

import android.content.Context
import org.apache.commons.io.IOUtils
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.common.log.Logger
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject

class AnalyticsConfig @Inject constructor(
    private val context: Context,
    val environmentConfig: EnvironmentConfig,
    val logger: Logger,
    val analytics: Analytics
) {

    companion object {
        private val TAG = AnalyticsConfig::class.java.simpleName
    }

    fun initialise() {
        // Runs before the config is read, so the context is set even when reading fails.
        analytics.setConfigContext(context)

        // Declared outside the try so the finally block can close it; it stays null if
        // createConfigStream throws, which closeQuietly tolerates.
        var stream: InputStream? = null

        try {
            stream = createConfigStream(context)
            analytics.overrideConfigStream(stream)
        }
        catch (e: Exception) {
            // Catching every exception keeps a missing or unreadable resource from stopping
            // initialisation.
            logger.e(TAG, "Error reading analytics config", e)
        }
        finally {
            IOUtils.closeQuietly(stream)
        }
    }

    @Throws(IOException::class)
    private fun createConfigStream(context: Context): InputStream {

        var stream: InputStream? = null

        try {
            stream = context.resources.openRawResource(R.raw.adobe_mobile_config)
            // The audience manager server becomes empty when null, and forwarding is "true" only
            // for a non-empty server: null or "" give "false", any other text gives "true".
            var configString = IOUtils.toString(stream)

            // Fill the placeholders of the raw config with the environment's values
            configString = configString
                    .replace("<APPID>", environmentConfig.analyticsAppid)
                    .replace("<RSIDS>", environmentConfig.analyticsRsids)
                    .replace("<SERVER>", environmentConfig.analyticsServer)
                    .replace("<PRIVACY>", environmentConfig.analyticsPrivacy)
                    .replace("<SSL>", environmentConfig.analyticsSSL.toString())
                    .replace("<REMOTE_POI>", environmentConfig.analyticsRemotePoi)
                    .replace("<REMOTE_MESSAGES>", environmentConfig.analyticsRemoteMessage)
                    .replace("<AUDIENCE_MANAGER_SERVER>", environmentConfig.analyticsAudienceManagerServer ?: "")
                    .replace(
                            "<AUDIENCE_MANAGER_ANALYTICS_FORWARDING_ENABLED>",
                            (!environmentConfig.analyticsAudienceManagerServer.isNullOrEmpty()).toString()
                    )

            logger.d(TAG, "----- Analytics config start -----")
            logger.d(TAG, configString)
            logger.d(TAG, "----- Analytics config end -----")

            // The returned stream holds only the string, so closing the raw resource stream below
            // does not affect it; the caller closes it.
            return IOUtils.toInputStream(configString)
        } catch (e: Exception) {
            logger.e(AnalyticsConfig::class.java.simpleName, "Error getting analytics config", e)
            // Rethrown so initialise logs it again and skips overrideConfigStream.
            throw e
        } finally {
            IOUtils.closeQuietly(stream)
        }

    }

}
