/*
 * Carries twelve providers for ExpandedMiniPlayerActivity and fills its fields when injectMembers
 * is called. Nine writes go to the CustomLayoutInflatorActivity, LifeCycleHookActivity and
 * BaseActivity levels through those injectors' static setters, with appConfigurationProvider used
 * twice there, and four go to this activity's own fields. The providers are only kept at
 * construction and asked for values at injection time, so whether a field receives a shared or a
 * fresh object rests on the provider's scope.
 */
package aero.panasonic.companion.view.player.miniplayer;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import android.os.Handler;
import android.view.LayoutInflater;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills ExpandedMiniPlayerActivity fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class ExpandedMiniPlayerActivity_MembersInjector implements MembersInjector<ExpandedMiniPlayerActivity> {
  private final Provider<LayoutInflater.Factory> factoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider;

  private final Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private final Provider<ExpandedMiniPlayerPresenter> presenterProvider;

  /**
   * Typed as MediaPlayerController, so the concrete controller is whatever the component binds to
   * that type.
   */
  private final Provider<MediaPlayerController> mediaPlayerControllerProvider;

  /**
   * Stores the twelve providers; none is called until injectMembers.
   */
  public ExpandedMiniPlayerActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider,
      Provider<ExpandedMiniPlayerPresenter> presenterProvider,
      Provider<MediaPlayerController> mediaPlayerControllerProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.audioSelectorDelegateFactoryProvider = audioSelectorDelegateFactoryProvider;
    this.mediaPlayerProviderFactoryProvider = mediaPlayerProviderFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mediaPlayerControllerProvider = mediaPlayerControllerProvider;
  }

  /**
   * Static factory equal to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ExpandedMiniPlayerActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider,
      Provider<ExpandedMiniPlayerPresenter> presenterProvider,
      Provider<MediaPlayerController> mediaPlayerControllerProvider) {
    return new ExpandedMiniPlayerActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, audioSelectorDelegateFactoryProvider, mediaPlayerProviderFactoryProvider, presenterProvider, mediaPlayerControllerProvider);
  }

  /**
   * Order runs from the top of the class chain down, ending with the four fields this activity
   * declares; an exception from any provider stops the sequence with the later fields unassigned.
   */
  @Override
  public void injectMembers(ExpandedMiniPlayerActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // AppConfiguration is fetched here and again for the BaseActivity level, two get() calls that
    // may return different objects if the provider is unscoped.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on the fields belong to ExpandedMiniPlayerActivity itself.
    injectAudioSelectorDelegateFactory(instance, audioSelectorDelegateFactoryProvider.get());
    // The factory assigned here builds an AodMediaPlayerProvider from an activity and a view on
    // each create call.
    injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMediaPlayerController(instance, mediaPlayerControllerProvider.get());
  }

  /**
   * Because each setter is static, another caller can set this one field without building an
   * injector or supplying the other providers.
   */
  public static void injectAudioSelectorDelegateFactory(ExpandedMiniPlayerActivity instance, AudioSelectorDelegateFactory audioSelectorDelegateFactory) {
    instance.audioSelectorDelegateFactory = audioSelectorDelegateFactory;
  }

  /**
   * Writes straight into the field, so the activity's field must be reachable from this package
   * rather than private.
   */
  public static void injectMediaPlayerProviderFactory(ExpandedMiniPlayerActivity instance, MediaPlayerProviderFactory mediaPlayerProviderFactory) {
    instance.mediaPlayerProviderFactory = mediaPlayerProviderFactory;
  }

  public static void injectPresenter(ExpandedMiniPlayerActivity instance, ExpandedMiniPlayerPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Last write in injectMembers; once it returns, all twelve providers have been read for this
   * activity.
   */
  public static void injectMediaPlayerController(ExpandedMiniPlayerActivity instance, MediaPlayerController mediaPlayerController) {
    instance.mediaPlayerController = mediaPlayerController;
  }
}
