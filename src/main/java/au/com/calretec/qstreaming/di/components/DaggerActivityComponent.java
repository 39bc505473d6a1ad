/*
 * Supplies the app's activities, fragments and view models with their dependencies by fetching
 * each object from a parent AppComponent and handing it to the per-class MembersInjector setters.
 * A Builder must receive the AppComponent before build is called, and the optional activity module
 * it also accepts is ignored. At construction, initialize wraps parent getters in Provider objects
 * and wraps four home view model factories in DoubleCheck. As a result, each of those view models
 * is created once per component instance and shared by every HomeFragment injected through it.
 * Every parent lookup goes through Preconditions.checkNotNull, so a null from the parent fails
 * during injection rather than later.
 */
package au.com.calretec.qstreaming.di.components;

import android.content.Context;
import android.content.pm.PackageInfo;

import au.com.calretec.qstreaming.SnackbarManager;
import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;
import au.com.calretec.qstreaming.common.presentation.BaseActivity;
import au.com.calretec.qstreaming.common.presentation.BaseActivity_MembersInjector;
import au.com.calretec.qstreaming.common.presentation.BaseTopLevelFragment;
import au.com.calretec.qstreaming.common.presentation.BaseTopLevelFragment_MembersInjector;
import au.com.calretec.qstreaming.common.uiframework.presentation.views.ErrorMessageUtil;
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer;
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer_MembersInjector;
import au.com.calretec.qstreaming.common.uiframework.support.GenericComponentFragment_MembersInjector;
import au.com.calretec.qstreaming.di.modules.ActivityModule;
import au.com.calretec.qstreaming.home.data.MediaContentProvider;
import au.com.calretec.qstreaming.home.domain.EntertainmentOptionsViewModel;
import au.com.calretec.qstreaming.home.domain.EntertainmentOptionsViewModel_Factory;
import au.com.calretec.qstreaming.home.domain.HomeFooterViewModel;
import au.com.calretec.qstreaming.home.domain.HomeFooterViewModel_Factory;
import au.com.calretec.qstreaming.home.domain.HomeHeaderViewModel;
import au.com.calretec.qstreaming.home.domain.HomeHeaderViewModel_Factory;
import au.com.calretec.qstreaming.home.domain.WhatsOnViewModel;
import au.com.calretec.qstreaming.home.domain.WhatsOnViewModel_Factory;
import au.com.calretec.qstreaming.home.presentation.HomeConnectedActivity;
import au.com.calretec.qstreaming.home.presentation.HomeConnectedActivity_MembersInjector;
import au.com.calretec.qstreaming.home.presentation.HomeFragment;
import au.com.calretec.qstreaming.home.presentation.HomeFragment_MembersInjector;
import au.com.calretec.qstreaming.home.presentation.HomeNotConnectedActivity;
import au.com.calretec.qstreaming.home.presentation.HomeNotConnectedActivity_MembersInjector;
import au.com.calretec.qstreaming.home.presentation.SplashActivity;
import au.com.calretec.qstreaming.home.presentation.SplashActivity_MembersInjector;
import au.com.calretec.qstreaming.programdetails.domain.ProgramDetailsViewModel;
import au.com.calretec.qstreaming.programdetails.domain.ProgramDetailsViewModel_Factory;
import au.com.calretec.qstreaming.programdetails.domain.ProgramDetailsViewModel_MembersInjector;
import au.com.calretec.qstreaming.programdetails.presentation.ProgramDetailsActivity;
import au.com.calretec.qstreaming.programdetails.presentation.ProgramDetailsActivity_MembersInjector;
import au.com.calretec.qstreaming.programdetails.presentation.ProgramDetailsFragment;
import au.com.calretec.qstreaming.programdetails.presentation.ProgramDetailsFragment_MembersInjector;
import au.com.calretec.qstreaming.tutorial.presentation.TutorialActivity;

import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent with no state beyond the parent reference and the providers built
 * in initialize, so two components built from the same parent share parent-owned objects but not
 * the DoubleCheck-held home view models.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Each raw provider below calls the parent on every get and caches nothing; only the
   * DoubleCheck-wrapped view model providers cache.
   */
  private Provider<Context> getApplicationContextProvider;

  private Provider<Logger> getLoggerProvider;

  private Provider<Bus> getEventBusProvider;

  private Provider<NetworkConnectivityUtil> getNetworkConnectivityUtilProvider;

  private Provider<EnvironmentConfig> getEnvironmentConfigProvider;

  /**
   * Wrapped in DoubleCheck, so the first get constructs the header view model and every later get
   * on this component returns that same instance.
   */
  private Provider<HomeHeaderViewModel> homeHeaderViewModelProvider;

  private Provider<EntertainmentOptionsViewModel> entertainmentOptionsViewModelProvider;
  /**
   * Used only as an input to the WhatsOn view model factory; no inject method reads it directly.
   */
  private Provider<MediaContentProvider> getMediaContentProvider;

  private Provider<WhatsOnViewModel> whatsOnViewModelProvider;

  /**
   * Used only by the footer view model factory; no other type in this component receives
   * PackageInfo.
   */
  private Provider<PackageInfo> getPackageInfoProvider;

  private Provider<HomeFooterViewModel> homeFooterViewModelProvider;

  /**
   * Private so that instances come only from Builder.build, which has already confirmed that the
   * parent component is set.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory create call receives the current value of the provider
   * fields, so the raw providers must be assigned before the DoubleCheck lines that pass them on,
   * or the factories would hold null providers.
   */
  private void initialize(final Builder builder) {
    // Stored for the inject methods and getEventBus, which query the parent directly instead of
    // going through the providers.
    this.appComponent = builder.appComponent;
    this.getApplicationContextProvider =
        new Provider<Context>() {
          // Copies the builder's parent reference into a final field, so calling appComponent on
          // the builder again after build does not change what this provider queries.
          private final AppComponent appComponent = builder.appComponent;

          // Queries the parent on each call and throws NullPointerException with the given message
          // if the parent returns null.
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getApplicationContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getLoggerProvider =
        new Provider<Logger>() {
          private final AppComponent appComponent = builder.appComponent;

          public Logger get() {
            return Preconditions.checkNotNull(
                appComponent.getLogger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getEventBusProvider =
        new Provider<Bus>() {
          private final AppComponent appComponent = builder.appComponent;

          public Bus get() {
            return Preconditions.checkNotNull(
                appComponent.getEventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getNetworkConnectivityUtilProvider =
        new Provider<NetworkConnectivityUtil>() {
          private final AppComponent appComponent = builder.appComponent;

          public NetworkConnectivityUtil get() {
            return Preconditions.checkNotNull(
                appComponent.getNetworkConnectivityUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getEnvironmentConfigProvider =
        new Provider<EnvironmentConfig>() {
          private final AppComponent appComponent = builder.appComponent;

          public EnvironmentConfig get() {
            return Preconditions.checkNotNull(
                appComponent.getEnvironmentConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Arguments are positional and must follow the create parameters of
    // HomeHeaderViewModel_Factory: context, logger, bus, connectivity util, then environment
    // config.
    this.homeHeaderViewModelProvider =
        DoubleCheck.provider(
            HomeHeaderViewModel_Factory.create(
                getApplicationContextProvider,
                getLoggerProvider,
                getEventBusProvider,
                getNetworkConnectivityUtilProvider,
                getEnvironmentConfigProvider));
    // The environment config comes first here, unlike in the header factory, because each
    // factory's create defines its own parameter order.
    this.entertainmentOptionsViewModelProvider =
        DoubleCheck.provider(
            EntertainmentOptionsViewModel_Factory.create(
                getEnvironmentConfigProvider,
                getApplicationContextProvider,
                getLoggerProvider,
                getEventBusProvider,
                getNetworkConnectivityUtilProvider));
    // Defined after the two view models above and before WhatsOn because WhatsOn is the first
    // consumer that needs it, which keeps the assign-before-use order intact.
    this.getMediaContentProvider =
        new Provider<MediaContentProvider>() {
          private final AppComponent appComponent = builder.appComponent;

          public MediaContentProvider get() {
            return Preconditions.checkNotNull(
                appComponent.getMediaContentProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Takes the media content provider in fourth position between bus and connectivity util, so
    // swapping these would not compile only if the types differ, which they do.
    this.whatsOnViewModelProvider =
        DoubleCheck.provider(
            WhatsOnViewModel_Factory.create(
                getApplicationContextProvider,
                getLoggerProvider,
                getEventBusProvider,
                getMediaContentProvider,
                getNetworkConnectivityUtilProvider));
    this.getPackageInfoProvider =
        new Provider<PackageInfo>() {
          private final AppComponent appComponent = builder.appComponent;

          public PackageInfo get() {
            return Preconditions.checkNotNull(
                appComponent.getPackageInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The footer receives four inputs, with no connectivity util or environment config, and is the
    // only one of the four view models that receives PackageInfo.
    this.homeFooterViewModelProvider =
        DoubleCheck.provider(
            HomeFooterViewModel_Factory.create(
                getApplicationContextProvider, getLoggerProvider, getEventBusProvider, getPackageInfoProvider));
  }

  /**
   * Assigned once in initialize and never reassigned; every inject helper reads its getters afresh
   * on each call.
   */
  private AppComponent appComponent;

  /**
   * Overloads are chosen by the argument's static type, so a SplashActivity passed through a
   * BaseActivity reference reaches inject(BaseActivity) and never receives its module coordinator.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(HomeNotConnectedActivity activity) {
    injectHomeNotConnectedActivity(activity);
  }

  @Override
  public void inject(HomeConnectedActivity activity) {
    injectHomeConnectedActivity(activity);
  }

  @Override
  public void inject(TutorialActivity activity) {
    injectTutorialActivity(activity);
  }

  /**
   * Sets only the four BaseActivity members; subclass-specific members such as the module
   * coordinator or environment config are not set through this overload.
   */
  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  /**
   * Accepts only ComponentProducer<Object>; it sets context, logger and bus and nothing
   * subtype-specific.
   */
  @Override
  public void inject(ComponentProducer<Object> producer) {
    injectComponentProducer(producer);
  }

  /**
   * Sets the four BaseTopLevelFragment members only; HomeFragment and ProgramDetailsFragment need
   * their own overloads to get their extra fields.
   */
  @Override
  public void inject(BaseTopLevelFragment fragment) {
    injectBaseTopLevelFragment(fragment);
  }

  /**
   * Returns the parent's bus on each call without caching, so it yields whatever object the parent
   * returns each time.
   */
  @Override
  public Bus getEventBus() {
    return Preconditions.checkNotNull(
        appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ProgramDetailsActivity activity) {
    injectProgramDetailsActivity(activity);
  }

  @Override
  public void inject(ProgramDetailsFragment fragment) {
    injectProgramDetailsFragment(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Not scoped: each call builds a new view model and injects it, unlike the home view models held
   * by DoubleCheck.
   */
  @Override
  public ProgramDetailsViewModel getProgramDetailsViewModel() {
    return injectProgramDetailsViewModel(ProgramDetailsViewModel_Factory.newProgramDetailsViewModel());
  }

  /**
   * Sets the four shared BaseActivity members and then the splash-specific coordinator; if any
   * parent getter returns null, checkNotNull throws before the later setters run, leaving the
   * activity partly injected.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectSetNetworkConnectivityUtil(
        instance,
        Preconditions.checkNotNull(
            appComponent.getNetworkConnectivityUtil(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetAnalyticsDataLayer(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAnalyticsDataLayer(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetContext(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
    // The module coordinator is given only to the splash, both home activities and HomeFragment;
    // other targets in this component never receive it.
    SplashActivity_MembersInjector.injectModuleCoordinator(
        instance,
        Preconditions.checkNotNull(
            appComponent.getModuleCoordinator(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same sequence as the splash activity: four base members, then this activity's own module
   * coordinator.
   */
  private HomeNotConnectedActivity injectHomeNotConnectedActivity(HomeNotConnectedActivity instance) {
    BaseActivity_MembersInjector.injectSetNetworkConnectivityUtil(
        instance,
        Preconditions.checkNotNull(
            appComponent.getNetworkConnectivityUtil(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetAnalyticsDataLayer(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAnalyticsDataLayer(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetContext(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
    HomeNotConnectedActivity_MembersInjector.injectModuleCoordinator(
        instance,
        Preconditions.checkNotNull(
            appComponent.getModuleCoordinator(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mirrors the not-connected home activity member for member, differing only in which
   * MembersInjector sets the coordinator.
   */
  private HomeConnectedActivity injectHomeConnectedActivity(HomeConnectedActivity instance) {
    BaseActivity_MembersInjector.injectSetNetworkConnectivityUtil(
        instance,
        Preconditions.checkNotNull(
            appComponent.getNetworkConnectivityUtil(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetAnalyticsDataLayer(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAnalyticsDataLayer(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetContext(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
    HomeConnectedActivity_MembersInjector.injectModuleCoordinator(
        instance,
        Preconditions.checkNotNull(
            appComponent.getModuleCoordinator(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives only the four BaseActivity members; TutorialActivity has no extra injected fields
   * here.
   */
  private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
    BaseActivity_MembersInjector.injectSetNetworkConnectivityUtil(
        instance,
        Preconditions.checkNotNull(
            appComponent.getNetworkConnectivityUtil(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetAnalyticsDataLayer(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAnalyticsDataLayer(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetContext(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Used for any activity injected through the BaseActivity overload, whatever its runtime
   * subclass.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectSetNetworkConnectivityUtil(
        instance,
        Preconditions.checkNotNull(
            appComponent.getNetworkConnectivityUtil(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetAnalyticsDataLayer(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAnalyticsDataLayer(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetContext(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Context, logger and bus are set in that order; no other ComponentProducer members are filled
   * in here.
   */
  private ComponentProducer<Object> injectComponentProducer(ComponentProducer<Object> instance) {
    ComponentProducer_MembersInjector.injectSetContext(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
    ComponentProducer_MembersInjector.injectSetLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    ComponentProducer_MembersInjector.injectSetBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fragments get environment config, bus, logger and analytics layer, but unlike activities they
   * receive no context or connectivity util.
   */
  private BaseTopLevelFragment injectBaseTopLevelFragment(BaseTopLevelFragment instance) {
    BaseTopLevelFragment_MembersInjector.injectSetEnvironmentConfig(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEnvironmentConfig(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTopLevelFragment_MembersInjector.injectSetBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTopLevelFragment_MembersInjector.injectSetLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTopLevelFragment_MembersInjector.injectSetAnalyticsDataLayer(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAnalyticsDataLayer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adds the environment config to the four base activity members, making five setters in total.
   */
  private ProgramDetailsActivity injectProgramDetailsActivity(ProgramDetailsActivity instance) {
    BaseActivity_MembersInjector.injectSetNetworkConnectivityUtil(
        instance,
        Preconditions.checkNotNull(
            appComponent.getNetworkConnectivityUtil(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetAnalyticsDataLayer(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAnalyticsDataLayer(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSetContext(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
    // This setter is specific to ProgramDetailsActivity and is separate from the
    // BaseTopLevelFragment environment config setter used for fragments.
    ProgramDetailsActivity_MembersInjector.injectSetEnvironmentConfig(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEnvironmentConfig(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the view model's inherited ComponentProducer members first and then its detail data
   * provider; both getProgramDetailsViewModel and the details fragment route through here, so any
   * change affects both.
   */
  private ProgramDetailsViewModel injectProgramDetailsViewModel(ProgramDetailsViewModel instance) {
    ComponentProducer_MembersInjector.injectSetContext(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
    ComponentProducer_MembersInjector.injectSetLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    ComponentProducer_MembersInjector.injectSetBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    // The detail data provider comes straight from the parent and is the only member specific to
    // ProgramDetailsViewModel.
    ProgramDetailsViewModel_MembersInjector.injectSetEntertainmentMediaDetailDataProvider(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEntertainmentMediaDetailDataProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the four base fragment members, then the error util, then a view model, in that order.
   */
  private ProgramDetailsFragment injectProgramDetailsFragment(ProgramDetailsFragment instance) {
    BaseTopLevelFragment_MembersInjector.injectSetEnvironmentConfig(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEnvironmentConfig(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTopLevelFragment_MembersInjector.injectSetBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTopLevelFragment_MembersInjector.injectSetLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTopLevelFragment_MembersInjector.injectSetAnalyticsDataLayer(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAnalyticsDataLayer(),
            "Cannot return null from a non-@Nullable component method"));
    // A new ErrorMessageUtil is created for each injection rather than taken from the parent, so
    // no two fragments share one.
    GenericComponentFragment_MembersInjector.injectSetErrorMessageUtil(instance, new ErrorMessageUtil());
    // Each injection creates and injects a new view model, so injecting the same fragment twice
    // replaces its view model with a fresh instance.
    ProgramDetailsFragment_MembersInjector.injectSetProgramDetailsViewModel(
        instance,
        injectProgramDetailsViewModel(ProgramDetailsViewModel_Factory.newProgramDetailsViewModel()));
    return instance;
  }

  /**
   * After the five parent-supplied members, the four view models come from DoubleCheck providers,
   * so every HomeFragment injected by this component receives the same header, options, WhatsOn
   * and footer instances.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseTopLevelFragment_MembersInjector.injectSetEnvironmentConfig(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEnvironmentConfig(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTopLevelFragment_MembersInjector.injectSetBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTopLevelFragment_MembersInjector.injectSetLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.getLogger(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTopLevelFragment_MembersInjector.injectSetAnalyticsDataLayer(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAnalyticsDataLayer(),
            "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectModuleCoordinator(
        instance,
        Preconditions.checkNotNull(
            appComponent.getModuleCoordinator(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get on any of these providers runs its factory, which in turn calls the raw
    // providers and so pulls context, logger and the rest from the parent at that moment.
    HomeFragment_MembersInjector.injectHomeHeaderViewModel(instance, homeHeaderViewModelProvider.get());
    HomeFragment_MembersInjector.injectEntertainmentOptionsViewModel(
        instance, entertainmentOptionsViewModelProvider.get());
    HomeFragment_MembersInjector.injectWhatsOnViewModel(instance, whatsOnViewModelProvider.get());
    HomeFragment_MembersInjector.injectHomeFooterViewModel(instance, homeFooterViewModelProvider.get());
    // Unlike the view models, a new SnackbarManager is created for every HomeFragment injection.
    HomeFragment_MembersInjector.injectSnackbarManager(instance, new SnackbarManager());
    return instance;
  }

  /**
   * Collects the parent component before construction; the component receives the builder itself
   * and reads the parent reference from it.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().build() with no appComponent call throws IllegalStateException whose
     * message is the AppComponent canonical name followed by " must be set".
     */
    public ActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *             method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null but stores nothing, so passing a module has no effect on what the component
      // provides.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws immediately, so build's own null check is reached only when this
      // setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
