package au.com.calretec.qstreaming.base.common.di;

import W8.c_2;
import W8.d_2;

import au.com.calretec.qstreaming.base.common.data.model.AnalyticsInterface;
import au.com.calretec.qstreaming.base.common.utils.AnalyticsLogDataPersistence;

/**
 * This delegates to AnalyticsModule.provideNativeAnalytics. The static method lets a caller that
 * already holds the persistence object skip the factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsModule_ProvideNativeAnalyticsFactory implements d_2 {
  private final d_2 analyticsLogDataPersistenceProvider;

  public AnalyticsModule_ProvideNativeAnalyticsFactory(
      d_2 analyticsLogDataPersistenceProvider) {
    this.analyticsLogDataPersistenceProvider = analyticsLogDataPersistenceProvider;
  }

  @Override
  public AnalyticsInterface get() {
    return provideNativeAnalytics((AnalyticsLogDataPersistence) analyticsLogDataPersistenceProvider.get());
  }

  public static AnalyticsModule_ProvideNativeAnalyticsFactory create(
      d_2 analyticsLogDataPersistenceProvider) {
    return new AnalyticsModule_ProvideNativeAnalyticsFactory(analyticsLogDataPersistenceProvider);
  }

  public static AnalyticsInterface provideNativeAnalytics(
      AnalyticsLogDataPersistence analyticsLogDataPersistence) {
    // The cast fails at run time if the module's result is not an AnalyticsInterface.
    return (AnalyticsInterface) c_2.c(AnalyticsModule.INSTANCE.provideNativeAnalytics(analyticsLogDataPersistence));
  }
}
