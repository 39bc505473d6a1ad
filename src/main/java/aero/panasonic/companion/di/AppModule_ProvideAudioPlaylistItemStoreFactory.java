/*
 * Builds the AudioPlaylistItemUriStore for Dagger from a UserDataStore. get resolves the
 * UserDataStore through its Provider, then hands it with the module to
 * proxyProvideAudioPlaylistItemStore, which calls AppModule.provideAudioPlaylistItemStore and
 * throws NullPointerException if that returns null. No result is cached here, so each get repeats
 * both the dependency lookup and the module call.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.playlist.AudioPlaylistItemUriStore;
import aero.panasonic.companion.userdata.UserDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.provideAudioPlaylistItemStore; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideAudioPlaylistItemStoreFactory implements Factory<AudioPlaylistItemUriStore> {
  private final AppModule module;

  /**
   * Looked up on every get rather than once at construction, so the store receives whatever this
   * provider returns at that moment.
   */
  private final Provider<UserDataStore> userDataStoreProvider;

  public AppModule_ProvideAudioPlaylistItemStoreFactory(AppModule module, Provider<UserDataStore> userDataStoreProvider) {
    this.module = module;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public AudioPlaylistItemUriStore get() {
    return provideInstance(module, userDataStoreProvider);
  }

  public static AudioPlaylistItemUriStore provideInstance(AppModule module, Provider<UserDataStore> userDataStoreProvider) {
    return proxyProvideAudioPlaylistItemStore(module, userDataStoreProvider.get());
  }

  public static AppModule_ProvideAudioPlaylistItemStoreFactory create(AppModule module, Provider<UserDataStore> userDataStoreProvider) {
    return new AppModule_ProvideAudioPlaylistItemStoreFactory(module, userDataStoreProvider);
  }

  public static AudioPlaylistItemUriStore proxyProvideAudioPlaylistItemStore(AppModule instance, UserDataStore userDataStore) {
    return Preconditions.checkNotNull(
        instance.provideAudioPlaylistItemStore(userDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
