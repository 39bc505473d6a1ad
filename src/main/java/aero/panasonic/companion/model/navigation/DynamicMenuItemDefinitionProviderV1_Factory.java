/*
 * Supplies DynamicMenuItemDefinitionProviderV1 to the dependency graph from seven Providers, none
 * of which is resolved until an instance is built. get() and the static provideInstance take the
 * same path. create wraps the Providers into a factory, and newDynamicMenuItemDefinitionProviderV1
 * builds from values the caller already holds.
 */
package aero.panasonic.companion.model.navigation;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.media.parsing.MetadataProvider;
import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new DynamicMenuItemDefinitionProviderV1 on each get(); whoever holds this factory decides whether to share one.
 */
public final class DynamicMenuItemDefinitionProviderV1_Factory implements Factory<DynamicMenuItemDefinitionProviderV1> {
  /**
   * Context used for localized category titles.
   */
  private final Provider<Context> contextProvider;

  /**
   * Source of the category tree the menu is built from.
   */
  private final Provider<MetadataProvider> metadataProviderProvider;

  /**
   * Runs the blocking metadata fetch.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  /**
   * Delivers the success and error callbacks.
   */
  private final Provider<UiExecutor> uiExecutorProvider;

  /**
   * Supplies the app id used as the root category.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Reads category images for the menu icons.
   */
  private final Provider<InflightParsingHelper> inflightParsingHelperProvider;

  /**
   * Passed through to the constructor as the ObjectMapper.
   */
  private final Provider<ObjectMapper> mapperProvider;

  /**
   * Only stores the Providers; nothing is resolved until get().
   */
  public DynamicMenuItemDefinitionProviderV1_Factory(Provider<Context> contextProvider, Provider<MetadataProvider> metadataProviderProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<InflightParsingHelper> inflightParsingHelperProvider, Provider<ObjectMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.metadataProviderProvider = metadataProviderProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.inflightParsingHelperProvider = inflightParsingHelperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DynamicMenuItemDefinitionProviderV1 get() {
    // Delegates to provideInstance so both build paths construct the object identically.
    return provideInstance(contextProvider, metadataProviderProvider, backgroundExecutorProvider, uiExecutorProvider, appConfigurationProvider, inflightParsingHelperProvider, mapperProvider);
  }

  public static DynamicMenuItemDefinitionProviderV1 provideInstance(Provider<Context> contextProvider, Provider<MetadataProvider> metadataProviderProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<InflightParsingHelper> inflightParsingHelperProvider, Provider<ObjectMapper> mapperProvider) {
    // Calls get() on all seven Providers in constructor order each time, so every build sees the
    // providers' current values.
    return new DynamicMenuItemDefinitionProviderV1(contextProvider.get(), metadataProviderProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get(), appConfigurationProvider.get(), inflightParsingHelperProvider.get(), mapperProvider.get());
  }

  public static DynamicMenuItemDefinitionProviderV1_Factory create(Provider<Context> contextProvider, Provider<MetadataProvider> metadataProviderProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<InflightParsingHelper> inflightParsingHelperProvider, Provider<ObjectMapper> mapperProvider) {
    // Static entry point that wraps the seven Providers; the argument order must match the
    // constructor's.
    return new DynamicMenuItemDefinitionProviderV1_Factory(contextProvider, metadataProviderProvider, backgroundExecutorProvider, uiExecutorProvider, appConfigurationProvider, inflightParsingHelperProvider, mapperProvider);
  }

  public static DynamicMenuItemDefinitionProviderV1 newDynamicMenuItemDefinitionProviderV1(Context context, MetadataProvider metadataProvider, Executor backgroundExecutor, UiExecutor uiExecutor, AppConfiguration appConfiguration, InflightParsingHelper inflightParsingHelper, ObjectMapper mapper) {
    // Skips the Providers for callers that already hold every dependency.
    return new DynamicMenuItemDefinitionProviderV1(context, metadataProvider, backgroundExecutor, uiExecutor, appConfiguration, inflightParsingHelper, mapper);
  }
}
