/*
 * Dagger members injector for ModuleInitializer. It holds one Provider per injected field.
 * injectMembers takes an instance from each provider and assigns it straight to the matching field
 * of the target. The static inject methods each perform one such assignment and can be used on
 * their own, and create only wraps the constructor.
 */
package aero.panasonic;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.typeface.TypefaceLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleInitializer_MembersInjector implements MembersInjector<ModuleInitializer> {
  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<SeatClassManager> seatClassManagerProvider;

  private final Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until injectMembers runs.
   */
  public ModuleInitializer_MembersInjector(Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<SeatClassManager> seatClassManagerProvider,
      Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.seatClassManagerProvider = seatClassManagerProvider;
    this.audioPlaybackStateManagerProvider = audioPlaybackStateManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<ModuleInitializer> create(
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<SeatClassManager> seatClassManagerProvider,
      Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new ModuleInitializer_MembersInjector(typefaceLoaderProvider, uiExecutorProvider, seatClassManagerProvider, audioPlaybackStateManagerProvider, widevineProvisionUtilProvider, appConfigurationProvider);
  }

  /**
   * Calls each Provider.get once per injection, in field order; whether it returns a new or a
   * shared object depends on the provider. All six fields are set before the call returns.
   */
  @Override
  public void injectMembers(ModuleInitializer instance) {
    injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    injectUiExecutor(instance, uiExecutorProvider.get());
    injectSeatClassManager(instance, seatClassManagerProvider.get());
    injectAudioPlaybackStateManager(instance, audioPlaybackStateManagerProvider.get());
    injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * Writes the field directly, which works because the fields are package-private and this class
   * shares ModuleInitializer's package.
   */
  public static void injectTypefaceLoader(ModuleInitializer instance,
      TypefaceLoader typefaceLoader) {
    instance.typefaceLoader = typefaceLoader;
  }

  public static void injectUiExecutor(ModuleInitializer instance, UiExecutor uiExecutor) {
    instance.uiExecutor = uiExecutor;
  }

  public static void injectSeatClassManager(ModuleInitializer instance,
      SeatClassManager seatClassManager) {
    instance.seatClassManager = seatClassManager;
  }

  public static void injectAudioPlaybackStateManager(ModuleInitializer instance,
      AudioPlaybackStateManager audioPlaybackStateManager) {
    instance.audioPlaybackStateManager = audioPlaybackStateManager;
  }

  public static void injectWidevineProvisionUtil(ModuleInitializer instance,
      WidevineProvisionUtil widevineProvisionUtil) {
    instance.widevineProvisionUtil = widevineProvisionUtil;
  }

  /**
   * Last assignment in injectMembers; ModuleInitializer reads this field for the seat class and
   * DRM steps after injection.
   */
  public static void injectAppConfiguration(ModuleInitializer instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}
