/*
 * Produces the list of FilterOption values by passing the resolved AppConfiguration to
 * AppModule.providesFilterOptions. The list is returned exactly as the module builds it. The
 * factory only requires it to be non-null, so an empty list passes through while a null one fails.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.filter.FilterOption;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesFilterOptions; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesFilterOptionsFactory implements Factory<List<FilterOption>> {
  private final AppModule module;

  /**
   * Queried on each get, so the options are built from the configuration the graph supplies at
   * that call.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesFilterOptionsFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public List<FilterOption> get() {
    return provideInstance(module, appConfigurationProvider);
  }

  /**
   * Resolves the configuration at call time, then delegates. No copying or filtering of the list
   * happens here.
   */
  public static List<FilterOption> provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return proxyProvidesFilterOptions(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesFilterOptionsFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesFilterOptionsFactory(module, appConfigurationProvider);
  }

  /**
   * checkNotNull throws NullPointerException for a null list. An empty list is accepted unchanged.
   */
  public static List<FilterOption> proxyProvidesFilterOptions(AppModule instance, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(
        instance.providesFilterOptions(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
