/*
 * Builds AdobeAnalyticsImpl objects for Dagger. The factory holds a provider of
 * AnalyticsLogDataPersistence, and each get call pulls a value from it and passes it to the
 * constructor.
 */
package au.com.calretec.qstreaming.base.analytics;

import dagger.internal.Provider;

import au.com.calretec.qstreaming.base.common.utils.AnalyticsLogDataPersistence;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdobeAnalyticsImpl_Factory implements Provider {
  private final Provider analyticsLogDataPersistenceProvider;

  public AdobeAnalyticsImpl_Factory(
      Provider analyticsLogDataPersistenceProvider) {
    this.analyticsLogDataPersistenceProvider = analyticsLogDataPersistenceProvider;
  }

  @Override
  public AdobeAnalyticsImpl get() {
    // The raw Provider yields Object, so the cast throws ClassCastException if it is wired to a
    // provider of another type.
    return newInstance((AnalyticsLogDataPersistence) analyticsLogDataPersistenceProvider.get());
  }

  public static AdobeAnalyticsImpl_Factory create(
      Provider analyticsLogDataPersistenceProvider) {
    return new AdobeAnalyticsImpl_Factory(analyticsLogDataPersistenceProvider);
  }

  public static AdobeAnalyticsImpl newInstance(
      AnalyticsLogDataPersistence analyticsLogDataPersistence) {
    return new AdobeAnalyticsImpl(analyticsLogDataPersistence);
  }
}
