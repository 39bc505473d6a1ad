/*
 * Builds the FlightTrackerDelegateFactory for Dagger from seven collaborators: a TimeFormatter, a
 * SatelliteConnectivityProvider, the AppConfiguration, an AnalyticsManager, a FlightInfoProvider,
 * a NetworkDao and an IFEConnectivityHelper. Each is held as a Provider and resolved only when get
 * runs. get forwards the module and providers to provideInstance, which resolves them in parameter
 * order and hands the results to proxyProvideFlightTrackerDelegateFactory. That method calls
 * AppModule.provideFlightTrackerDelegateFactory and throws NullPointerException if the module
 * returns null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.view.formatting.TimeFormatter;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.provideFlightTrackerDelegateFactory; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideFlightTrackerDelegateFactoryFactory implements Factory<FlightTrackerDelegateFactory> {
  /**
   * Module whose provideFlightTrackerDelegateFactory method does the actual construction; this
   * class only supplies its arguments.
   */
  private final AppModule module;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<SatelliteConnectivityProvider> satelliteConnectivityProviderProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FlightInfoProvider> flightInfoProviderProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider;

  /**
   * Only stores the eight references; no provider's get is called until this factory's own get
   * runs.
   */
  public AppModule_ProvideFlightTrackerDelegateFactoryFactory(AppModule module, Provider<TimeFormatter> timeFormatterProvider, Provider<SatelliteConnectivityProvider> satelliteConnectivityProviderProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    this.module = module;
    this.timeFormatterProvider = timeFormatterProvider;
    this.satelliteConnectivityProviderProvider = satelliteConnectivityProviderProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.flightInfoProviderProvider = flightInfoProviderProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.ifeConnectivityHelperProvider = ifeConnectivityHelperProvider;
  }

  @Override
  public FlightTrackerDelegateFactory get() {
    // No result is cached here, so repeated get calls each resolve all seven providers and run the
    // module method again.
    return provideInstance(module, timeFormatterProvider, satelliteConnectivityProviderProvider, appConfigurationProvider, analyticsManagerProvider, flightInfoProviderProvider, networkDaoProvider, ifeConnectivityHelperProvider);
  }

  public static FlightTrackerDelegateFactory provideInstance(AppModule module, Provider<TimeFormatter> timeFormatterProvider, Provider<SatelliteConnectivityProvider> satelliteConnectivityProviderProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    // Arguments are evaluated left to right, so timeFormatterProvider is asked first and
    // ifeConnectivityHelperProvider last; a provider that throws stops evaluation, leaving the
    // later providers unasked and the module method uncalled.
    return proxyProvideFlightTrackerDelegateFactory(module, timeFormatterProvider.get(), satelliteConnectivityProviderProvider.get(), appConfigurationProvider.get(), analyticsManagerProvider.get(), flightInfoProviderProvider.get(), networkDaoProvider.get(), ifeConnectivityHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor taking the same eight arguments in the same order, so
   * adding a dependency means changing create, the constructor, get, provideInstance and the proxy
   * method together.
   */
  public static AppModule_ProvideFlightTrackerDelegateFactoryFactory create(AppModule module, Provider<TimeFormatter> timeFormatterProvider, Provider<SatelliteConnectivityProvider> satelliteConnectivityProviderProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    return new AppModule_ProvideFlightTrackerDelegateFactoryFactory(module, timeFormatterProvider, satelliteConnectivityProviderProvider, appConfigurationProvider, analyticsManagerProvider, flightInfoProviderProvider, networkDaoProvider, ifeConnectivityHelperProvider);
  }

  /**
   * Takes already-resolved instances, so a caller holding the collaborators can reach the module
   * method without Providers; the argument order must match
   * AppModule.provideFlightTrackerDelegateFactory.
   */
  public static FlightTrackerDelegateFactory proxyProvideFlightTrackerDelegateFactory(AppModule instance, TimeFormatter timeFormatter, SatelliteConnectivityProvider satelliteConnectivityProvider, AppConfiguration appConfiguration, AnalyticsManager analyticsManager, FlightInfoProvider flightInfoProvider, NetworkDao networkDao, IFEConnectivityHelper ifeConnectivityHelper) {
    return Preconditions.checkNotNull(
        instance.provideFlightTrackerDelegateFactory(timeFormatter, satelliteConnectivityProvider, appConfiguration, analyticsManager, flightInfoProvider, networkDao, ifeConnectivityHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
