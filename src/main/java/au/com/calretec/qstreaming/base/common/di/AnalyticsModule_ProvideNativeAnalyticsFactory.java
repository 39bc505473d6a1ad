/*
 * Supplies an AnalyticsInterface by passing an AnalyticsLogDataPersistence, pulled from the held
 * provider on each get call, to the provideNativeAnalytics method of the AnalyticsModule
 * singleton. The static method can also be called directly with a persistence object.
 */
package au.com.calretec.qstreaming.base.common.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import au.com.calretec.qstreaming.base.common.data.model.AnalyticsInterface;
import au.com.calretec.qstreaming.base.common.utils.AnalyticsLogDataPersistence;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsModule_ProvideNativeAnalyticsFactory implements Provider {
  private final Provider analyticsLogDataPersistenceProvider;

  public AnalyticsModule_ProvideNativeAnalyticsFactory(
      Provider analyticsLogDataPersistenceProvider) {
    this.analyticsLogDataPersistenceProvider = analyticsLogDataPersistenceProvider;
  }

  @Override
  public AnalyticsInterface get() {
    // The raw provider's value is cast to AnalyticsLogDataPersistence, so a mis-wired provider
    // fails here with ClassCastException.
    return provideNativeAnalytics((AnalyticsLogDataPersistence) analyticsLogDataPersistenceProvider.get());
  }

  public static AnalyticsModule_ProvideNativeAnalyticsFactory create(
      Provider analyticsLogDataPersistenceProvider) {
    return new AnalyticsModule_ProvideNativeAnalyticsFactory(analyticsLogDataPersistenceProvider);
  }

  public static AnalyticsInterface provideNativeAnalytics(
      AnalyticsLogDataPersistence analyticsLogDataPersistence) {
    // A null return from the module method is turned into an exception here instead of being
    // handed to consumers.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideNativeAnalytics(analyticsLogDataPersistence));
  }
}
