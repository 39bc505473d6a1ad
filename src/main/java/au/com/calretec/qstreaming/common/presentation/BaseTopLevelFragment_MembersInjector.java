/*
 * Injects a BaseTopLevelFragment's environment config, event bus, logger and analytics data layer
 * through its setters. create stores four providers, and injectMembers takes one value from each
 * and sets them in turn. GenericComponentFragment_MembersInjector calls the public static
 * injectSet methods to fill these same four members on its own instances, so their names and
 * parameter types must stay in step with that caller.
 */
package au.com.calretec.qstreaming.common.presentation;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.log.Logger;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTopLevelFragment_MembersInjector implements MembersInjector<BaseTopLevelFragment> {
  /**
   * The order of these providers matches the constructor and create parameters, and a component
   * must pass them in that order.
   */
  private final Provider<EnvironmentConfig> environmentConfigProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AnalyticsDataLayer> analyticsDataLayerProvider;

  public BaseTopLevelFragment_MembersInjector(
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<Bus> busProvider,
      Provider<Logger> loggerProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider) {
    this.environmentConfigProvider = environmentConfigProvider;
    this.busProvider = busProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsDataLayerProvider = analyticsDataLayerProvider;
  }

  public static MembersInjector<BaseTopLevelFragment> create(
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<Bus> busProvider,
      Provider<Logger> loggerProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider) {
    return new BaseTopLevelFragment_MembersInjector(
        environmentConfigProvider,
        busProvider,
        loggerProvider,
        analyticsDataLayerProvider);
  }

  @Override
  public void injectMembers(BaseTopLevelFragment instance) {
    instance.setEnvironmentConfig(environmentConfigProvider.get());
    instance.setBus(busProvider.get());
    instance.setLogger(loggerProvider.get());
    instance.setAnalyticsDataLayer(analyticsDataLayerProvider.get());
  }

  /**
   * Takes a BaseTopLevelFragment, so any instance assignable to it, such as a
   * GenericComponentFragment, can be passed.
   */
  public static void injectSetEnvironmentConfig(
      BaseTopLevelFragment instance, EnvironmentConfig environmentConfig) {
    instance.setEnvironmentConfig(environmentConfig);
  }

  public static void injectSetBus(BaseTopLevelFragment instance, Bus bus) {
    instance.setBus(bus);
  }

  public static void injectSetLogger(BaseTopLevelFragment instance, Logger logger) {
    instance.setLogger(logger);
  }

  public static void injectSetAnalyticsDataLayer(
      BaseTopLevelFragment instance, AnalyticsDataLayer analyticsDataLayer) {
    instance.setAnalyticsDataLayer(analyticsDataLayer);
  }
}
