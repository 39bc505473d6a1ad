/*
 * Dagger factory with no dependencies: create always returns one shared factory, while each get
 * call builds a fresh AnalyticsDataFramework.
 */
package au.com.calretec.qstreaming.base.analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsDataFramework_Factory implements Provider {
  @Override
  public AnalyticsDataFramework get() {
    return newInstance();
  }

  public static AnalyticsDataFramework_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsDataFramework newInstance() {
    return new AnalyticsDataFramework();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on the first create call, which makes the single factory
     * lazily and without explicit locking.
     */
    static final AnalyticsDataFramework_Factory INSTANCE = new AnalyticsDataFramework_Factory();
  }
}
