/*
 * Fills the dependencies of an existing HomeFragment from ten providers. injectMembers first
 * passes the environment config, bus, logger and analytics layer to
 * BaseTopLevelFragment_MembersInjector's static inject methods. It then writes the module
 * coordinator, the header, entertainment options, what's-on and footer view models, and the
 * snackbar manager straight into the fragment's fields through this class's static helpers. The
 * providers are captured once and each is queried once per injection, so one injector can fill
 * many fragment instances.
 */
package au.com.calretec.qstreaming.home.presentation;

import au.com.calretec.qstreaming.ModuleCoordinator;
import au.com.calretec.qstreaming.SnackbarManager;
import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.presentation.BaseTopLevelFragment_MembersInjector;
import au.com.calretec.qstreaming.home.domain.EntertainmentOptionsViewModel;
import au.com.calretec.qstreaming.home.domain.HomeFooterViewModel;
import au.com.calretec.qstreaming.home.domain.HomeHeaderViewModel;
import au.com.calretec.qstreaming.home.domain.WhatsOnViewModel;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<EnvironmentConfig> environmentConfigProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AnalyticsDataLayer> analyticsDataLayerProvider;

  private final Provider<ModuleCoordinator> moduleCoordinatorProvider;

  /**
   * The four view-model providers are asked for a value on every injection. Whether two fragments
   * end up sharing one view model depends only on how each provider is bound.
   */
  private final Provider<HomeHeaderViewModel> homeHeaderViewModelProvider;

  private final Provider<EntertainmentOptionsViewModel> entertainmentOptionsViewModelProvider;

  private final Provider<WhatsOnViewModel> whatsOnViewModelProvider;

  private final Provider<HomeFooterViewModel> homeFooterViewModelProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  /**
   * All ten providers are stored as given, with no null check. A null provider surfaces as a
   * NullPointerException only when injectMembers reaches it, and by then the members before it
   * have already been set.
   */
  public HomeFragment_MembersInjector(
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<Bus> busProvider,
      Provider<Logger> loggerProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<ModuleCoordinator> moduleCoordinatorProvider,
      Provider<HomeHeaderViewModel> homeHeaderViewModelProvider,
      Provider<EntertainmentOptionsViewModel> entertainmentOptionsViewModelProvider,
      Provider<WhatsOnViewModel> whatsOnViewModelProvider,
      Provider<HomeFooterViewModel> homeFooterViewModelProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    this.environmentConfigProvider = environmentConfigProvider;
    this.busProvider = busProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsDataLayerProvider = analyticsDataLayerProvider;
    this.moduleCoordinatorProvider = moduleCoordinatorProvider;
    this.homeHeaderViewModelProvider = homeHeaderViewModelProvider;
    this.entertainmentOptionsViewModelProvider = entertainmentOptionsViewModelProvider;
    this.whatsOnViewModelProvider = whatsOnViewModelProvider;
    this.homeFooterViewModelProvider = homeFooterViewModelProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  /**
   * Takes the same ten providers in the same order as the constructor. It returns the injector
   * typed as MembersInjector<HomeFragment>, so callers that only inject never see the static
   * helpers.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<Bus> busProvider,
      Provider<Logger> loggerProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<ModuleCoordinator> moduleCoordinatorProvider,
      Provider<HomeHeaderViewModel> homeHeaderViewModelProvider,
      Provider<EntertainmentOptionsViewModel> entertainmentOptionsViewModelProvider,
      Provider<WhatsOnViewModel> whatsOnViewModelProvider,
      Provider<HomeFooterViewModel> homeFooterViewModelProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    return new HomeFragment_MembersInjector(
        environmentConfigProvider,
        busProvider,
        loggerProvider,
        analyticsDataLayerProvider,
        moduleCoordinatorProvider,
        homeHeaderViewModelProvider,
        entertainmentOptionsViewModelProvider,
        whatsOnViewModelProvider,
        homeFooterViewModelProvider,
        snackbarManagerProvider);
  }

  /**
   * The four base-class members are injected before any of the fragment's own fields, so nothing
   * the base inject methods trigger can see the view models or the coordinator. The snackbar
   * manager is written last.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    BaseTopLevelFragment_MembersInjector.injectSetEnvironmentConfig(
        instance, environmentConfigProvider.get());
    BaseTopLevelFragment_MembersInjector.injectSetBus(instance, busProvider.get());
    BaseTopLevelFragment_MembersInjector.injectSetLogger(instance, loggerProvider.get());
    BaseTopLevelFragment_MembersInjector.injectSetAnalyticsDataLayer(
        instance, analyticsDataLayerProvider.get());
    injectModuleCoordinator(instance, moduleCoordinatorProvider.get());
    injectHomeHeaderViewModel(instance, homeHeaderViewModelProvider.get());
    injectEntertainmentOptionsViewModel(instance, entertainmentOptionsViewModelProvider.get());
    injectWhatsOnViewModel(instance, whatsOnViewModelProvider.get());
    injectHomeFooterViewModel(instance, homeFooterViewModelProvider.get());
    injectSnackbarManager(instance, snackbarManagerProvider.get());
  }

  /**
   * Each helper here is a plain field assignment with no validation, so a null value from a
   * provider is stored as is. The fields must stay non-private and in this package for these
   * writes to compile.
   */
  public static void injectModuleCoordinator(
      HomeFragment instance, ModuleCoordinator moduleCoordinator) {
    instance.moduleCoordinator = moduleCoordinator;
  }

  public static void injectHomeHeaderViewModel(
      HomeFragment instance, HomeHeaderViewModel homeHeaderViewModel) {
    instance.homeHeaderViewModel = homeHeaderViewModel;
  }

  public static void injectEntertainmentOptionsViewModel(
      HomeFragment instance, EntertainmentOptionsViewModel entertainmentOptionsViewModel) {
    instance.entertainmentOptionsViewModel = entertainmentOptionsViewModel;
  }

  public static void injectWhatsOnViewModel(
      HomeFragment instance, WhatsOnViewModel whatsOnViewModel) {
    instance.whatsOnViewModel = whatsOnViewModel;
  }

  public static void injectHomeFooterViewModel(
      HomeFragment instance, HomeFooterViewModel homeFooterViewModel) {
    instance.homeFooterViewModel = homeFooterViewModel;
  }

  /**
   * Public and static like the other helpers, so code that already holds a SnackbarManager can set
   * it without building an injector.
   */
  public static void injectSnackbarManager(
      HomeFragment instance, SnackbarManager snackbarManager) {
    instance.snackbarManager = snackbarManager;
  }
}
