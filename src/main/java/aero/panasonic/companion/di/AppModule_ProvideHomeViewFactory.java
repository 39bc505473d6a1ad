/*
 * Supplies FeaturedActivity.FeaturedView to Dagger by passing the AppConfiguration to
 * AppModule.provideHomeView. get resolves the configuration through its Provider and calls
 * proxyProvideHomeView, which rejects a null view with NullPointerException. The bound type is
 * FeaturedView while the module method is named provideHomeView, so searches by either name find
 * only one side.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.FeaturedActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.provideHomeView; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideHomeViewFactory implements Factory<FeaturedActivity.FeaturedView> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvideHomeViewFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public FeaturedActivity.FeaturedView get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static FeaturedActivity.FeaturedView provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // The configuration is resolved on each get, so the module method sees whatever configuration
    // instance the provider returns at that time.
    return proxyProvideHomeView(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvideHomeViewFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvideHomeViewFactory(module, appConfigurationProvider);
  }

  public static FeaturedActivity.FeaturedView proxyProvideHomeView(AppModule instance, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(
        instance.provideHomeView(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
