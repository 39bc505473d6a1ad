/*
 * Builds the analytics objects the dependency graph hands out: a configuration provider from the
 * application and environment settings, and a client that writes through the analytics log
 * persistence. Neither method caches; each call constructs a new object.
 */
package au.com.calretec.qstreaming.base.common.di

import android.app.Application
import au.com.calretec.qstreaming.base.analytics.AdobeAnalyticsImpl
import au.com.calretec.qstreaming.base.analytics.AnalyticsConfigImpl
import au.com.calretec.qstreaming.base.analytics.AnalyticsConfigProvider
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.base.common.data.model.AnalyticsInterface
import au.com.calretec.qstreaming.base.common.utils.AnalyticsLogDataPersistence

/** The analytics client the graph hands out (see the AnalyticsModule_* factories). */
object AnalyticsModule {
    /**
     * Returns AnalyticsConfigImpl behind the AnalyticsConfigProvider interface, so consumers
     * depend only on that interface.
     */
    fun provideAnalyticsConfig(application: Application, environmentConfig: EnvironmentConfig): AnalyticsConfigProvider =
        AnalyticsConfigImpl(application, environmentConfig)

    fun provideNativeAnalytics(analyticsLogDataPersistence: AnalyticsLogDataPersistence): AnalyticsInterface =
        AdobeAnalyticsImpl(analyticsLogDataPersistence)
}
