/*
 * Fills six fields of an already constructed QEntertainmentApp from providers: environment config,
 * module coordinator, service manager, analytics config, analytics data layer and app service.
 * injectMembers asks each provider in turn and hands the value to a static per-field setter that
 * assigns the field directly. Because the fields are assigned from this class, they cannot be
 * private.
 */
package au.com.calretec.qstreaming;

import au.com.calretec.qstreaming.common.analytics.AnalyticsConfig;
import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.network.services.ServiceManager;
import au.com.calretec.qstreaming.common.utils.CalretecAppService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QEntertainmentApp_MembersInjector implements MembersInjector<QEntertainmentApp> {
  private final Provider<EnvironmentConfig> environmentConfigProvider;

  private final Provider<ModuleCoordinator> moduleCoordinatorProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<AnalyticsConfig> analyticsConfigProvider;

  private final Provider<AnalyticsDataLayer> analyticsDataLayerProvider;

  private final Provider<CalretecAppService> calretecAppServiceProvider;

  public QEntertainmentApp_MembersInjector(
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<ModuleCoordinator> moduleCoordinatorProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<CalretecAppService> calretecAppServiceProvider) {
    // Only stores the providers; nothing is resolved until injectMembers runs.
    this.environmentConfigProvider = environmentConfigProvider;
    this.moduleCoordinatorProvider = moduleCoordinatorProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.analyticsConfigProvider = analyticsConfigProvider;
    this.analyticsDataLayerProvider = analyticsDataLayerProvider;
    this.calretecAppServiceProvider = calretecAppServiceProvider;
  }

  /**
   * Static counterpart of the constructor with the same argument order, typed as MembersInjector.
   */
  public static MembersInjector<QEntertainmentApp> create(
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<ModuleCoordinator> moduleCoordinatorProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<CalretecAppService> calretecAppServiceProvider) {
    return new QEntertainmentApp_MembersInjector(environmentConfigProvider,
        moduleCoordinatorProvider,
        serviceManagerProvider,
        analyticsConfigProvider,
        analyticsDataLayerProvider,
        calretecAppServiceProvider);
  }

  @Override
  public void injectMembers(QEntertainmentApp instance) {
    // Assigns in a fixed order, environment config first and app service last; each provider is
    // asked just before its field is set, so a provider that throws leaves earlier fields assigned
    // and later ones untouched.
    injectEnvironmentConfig(instance, environmentConfigProvider.get());
    injectModuleCoordinator(instance, moduleCoordinatorProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    injectAnalyticsConfig(instance, analyticsConfigProvider.get());
    injectAnalyticsDataLayer(instance, analyticsDataLayerProvider.get());
    injectCalretecAppService(instance, calretecAppServiceProvider.get());
  }

  /**
   * Each static setter lets a caller set one field without this injector's providers, overwriting
   * any previous value, null included.
   */
  public static void injectEnvironmentConfig(QEntertainmentApp instance,
      EnvironmentConfig environmentConfig) {
    instance.environmentConfig = environmentConfig;
  }

  public static void injectModuleCoordinator(QEntertainmentApp instance,
      ModuleCoordinator moduleCoordinator) {
    instance.moduleCoordinator = moduleCoordinator;
  }

  public static void injectServiceManager(QEntertainmentApp instance,
      ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectAnalyticsConfig(QEntertainmentApp instance,
      AnalyticsConfig analyticsConfig) {
    instance.analyticsConfig = analyticsConfig;
  }

  public static void injectAnalyticsDataLayer(QEntertainmentApp instance,
      AnalyticsDataLayer analyticsDataLayer) {
    instance.analyticsDataLayer = analyticsDataLayer;
  }

  public static void injectCalretecAppService(QEntertainmentApp instance,
      CalretecAppService calretecAppService) {
    instance.calretecAppService = calretecAppService;
  }
}
