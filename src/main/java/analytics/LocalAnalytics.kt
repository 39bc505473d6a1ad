package analytics

import androidx.compose.runtime.staticCompositionLocalOf
import au.com.calretec.qstreaming.base.analytics.NoOpAnalyticsImpl
import au.com.calretec.qstreaming.base.common.data.model.AnalyticsInterface

/**
 * The analytics sink the screens report to; HomeActivity provides its injected AnalyticsInterface.
 * Outside such a provider events are dropped.
 */
val LocalAnalytics = staticCompositionLocalOf<AnalyticsInterface> { NoOpAnalyticsImpl() }
