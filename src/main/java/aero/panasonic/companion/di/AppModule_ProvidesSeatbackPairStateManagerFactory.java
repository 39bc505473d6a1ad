/*
 * Supplies a SeatbackPairStateManager by taking a MediaPlayerControlIntentBroadcaster and a
 * UserInfoManager from their providers and passing both to the module's
 * providesSeatbackPairStateManager. get() resolves both dependencies in provideInstance and then
 * goes through the proxy method, which calls the module and rejects null. Each get() repeats the
 * whole path and holds on to no result.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.connectivity.SeatbackPairStateManager;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster;
import aero.panasonic.companion.userdata.UserInfoManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesSeatbackPairStateManager; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesSeatbackPairStateManagerFactory implements Factory<SeatbackPairStateManager> {
  private final AppModule module;

  /**
   * Resolved first on each get(); a failure here stops the call before the UserInfoManager
   * provider is asked.
   */
  private final Provider<MediaPlayerControlIntentBroadcaster> broadcasterProvider;

  /**
   * Resolved second, after the broadcaster, on every get().
   */
  private final Provider<UserInfoManager> userInfoManagerProvider;

  public AppModule_ProvidesSeatbackPairStateManagerFactory(AppModule module, Provider<MediaPlayerControlIntentBroadcaster> broadcasterProvider, Provider<UserInfoManager> userInfoManagerProvider) {
    this.module = module;
    this.broadcasterProvider = broadcasterProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
  }

  @Override
  public SeatbackPairStateManager get() {
    return provideInstance(module, broadcasterProvider, userInfoManagerProvider);
  }

  public static SeatbackPairStateManager provideInstance(AppModule module, Provider<MediaPlayerControlIntentBroadcaster> broadcasterProvider, Provider<UserInfoManager> userInfoManagerProvider) {
    // The dependencies are resolved in parameter order, broadcaster then user info manager, and
    // only then is the module called.
    return proxyProvidesSeatbackPairStateManager(module, broadcasterProvider.get(), userInfoManagerProvider.get());
  }

  public static AppModule_ProvidesSeatbackPairStateManagerFactory create(AppModule module, Provider<MediaPlayerControlIntentBroadcaster> broadcasterProvider, Provider<UserInfoManager> userInfoManagerProvider) {
    return new AppModule_ProvidesSeatbackPairStateManagerFactory(module, broadcasterProvider, userInfoManagerProvider);
  }

  public static SeatbackPairStateManager proxyProvidesSeatbackPairStateManager(AppModule instance, MediaPlayerControlIntentBroadcaster broadcaster, UserInfoManager userInfoManager) {
    // A null from the module is turned into a NullPointerException with this message, so callers
    // always get an object.
    return Preconditions.checkNotNull(
        instance.providesSeatbackPairStateManager(broadcaster, userInfoManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
