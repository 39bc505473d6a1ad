/*
 * Supplies FavoritesManager objects from ten providers, which are stored at construction and read
 * only when an object is built. get() hands them all to the static provideInstance, which asks
 * each once, in the constructor's order, and passes the results positionally. create makes a
 * factory over the given providers. newFavoritesManager builds from ten values the caller already
 * holds, with no providers involved.
 */
package aero.panasonic.companion.model.favorites;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.domain.favorites.AddFavoritesLocal;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import android.content.Context;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new FavoritesManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class FavoritesManager_Factory implements Factory<FavoritesManager> {
  /**
   * None of the ten providers is called here or in create, so a provider that fails shows up only
   * on the first get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<FavoritesConfiguration> favoritesConfigurationProvider;

  /**
   * Its Executor runs the manager's type-filtered favourites query off the caller's thread.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  /**
   * Its UiExecutor delivers that query's result and every change broadcast to listeners.
   */
  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  /**
   * Each manager reads and writes favourites only through the FavoritesStore obtained here.
   */
  private final Provider<FavoritesStore> favoritesStoreProvider;

  /**
   * The manager's static shouldSaveChildEpisodes takes its own AppConfiguration argument, not this
   * one.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AddFavoritesLocal> addFavoritesLocalProvider;

  public FavoritesManager_Factory(Provider<Context> contextProvider, Provider<PairingManager> pairingManagerProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaylistManager> audioPlaylistManagerProvider, Provider<FavoritesStore> favoritesStoreProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<AddFavoritesLocal> addFavoritesLocalProvider) {
    this.contextProvider = contextProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.favoritesConfigurationProvider = favoritesConfigurationProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.audioPlaylistManagerProvider = audioPlaylistManagerProvider;
    this.favoritesStoreProvider = favoritesStoreProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.addFavoritesLocalProvider = addFavoritesLocalProvider;
  }

  @Override
  public FavoritesManager get() {
    // Each get() makes a new FavoritesManager with its own empty listener set, so listeners
    // registered on one instance never hear changes made through another.
    return provideInstance(contextProvider, pairingManagerProvider, favoritesConfigurationProvider, backgroundExecutorProvider, uiExecutorProvider, mediaDaoProvider, audioPlaylistManagerProvider, favoritesStoreProvider, appConfigurationProvider, addFavoritesLocalProvider);
  }

  public static FavoritesManager provideInstance(Provider<Context> contextProvider, Provider<PairingManager> pairingManagerProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaylistManager> audioPlaylistManagerProvider, Provider<FavoritesStore> favoritesStoreProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<AddFavoritesLocal> addFavoritesLocalProvider) {
    // Arguments are evaluated left to right, Context first and AddFavoritesLocal last. If one
    // provider throws, the providers after it are not asked and no manager is built.
    return new FavoritesManager(contextProvider.get(), pairingManagerProvider.get(), favoritesConfigurationProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get(), mediaDaoProvider.get(), audioPlaylistManagerProvider.get(), favoritesStoreProvider.get(), appConfigurationProvider.get(), addFavoritesLocalProvider.get());
  }

  public static FavoritesManager_Factory create(Provider<Context> contextProvider, Provider<PairingManager> pairingManagerProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaylistManager> audioPlaylistManagerProvider, Provider<FavoritesStore> favoritesStoreProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<AddFavoritesLocal> addFavoritesLocalProvider) {
    // Returns a new factory on each call. Two factories over the same providers still build
    // separate managers.
    return new FavoritesManager_Factory(contextProvider, pairingManagerProvider, favoritesConfigurationProvider, backgroundExecutorProvider, uiExecutorProvider, mediaDaoProvider, audioPlaylistManagerProvider, favoritesStoreProvider, appConfigurationProvider, addFavoritesLocalProvider);
  }

  public static FavoritesManager newFavoritesManager(Context context, PairingManager pairingManager, FavoritesConfiguration favoritesConfiguration, Executor backgroundExecutor, UiExecutor uiExecutor, MediaDao mediaDao, AudioPlaylistManager audioPlaylistManager, FavoritesStore favoritesStore, AppConfiguration appConfiguration, AddFavoritesLocal addFavoritesLocal) {
    // Skips providers entirely, so no scoping applies: every call builds a separate manager from
    // exactly the values passed in.
    return new FavoritesManager(context, pairingManager, favoritesConfiguration, backgroundExecutor, uiExecutor, mediaDao, audioPlaylistManager, favoritesStore, appConfiguration, addFavoritesLocal);
  }
}
