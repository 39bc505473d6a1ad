/*
 * Supplies AudioPlaylistManager objects through Dagger's Factory interface from five providers:
 * playlist DAO, background Executor, AudioManager, PairingManager and UiExecutor. get() defers to
 * provideInstance, which resolves the five in that order and calls the constructor;
 * newAudioPlaylistManager does the same with values in hand.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.audio.AudioManager;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new AudioPlaylistManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class AudioPlaylistManager_Factory implements Factory<AudioPlaylistManager> {
  private final Provider<AudioPlaylistDao> audioPlaylistDaoProvider;

  /**
   * Plain Executor; the manager runs both its first load and its URI saves on whatever this
   * supplies.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  /**
   * Supplies the executor the manager posts add callbacks to.
   */
  private final Provider<UiExecutor> uiExecutorProvider;

  public AudioPlaylistManager_Factory(Provider<AudioPlaylistDao> audioPlaylistDaoProvider, Provider<Executor> backgroundExecutorProvider, Provider<AudioManager> audioManagerProvider, Provider<PairingManager> pairingManagerProvider, Provider<UiExecutor> uiExecutorProvider) {
    this.audioPlaylistDaoProvider = audioPlaylistDaoProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  @Override
  public AudioPlaylistManager get() {
    return provideInstance(audioPlaylistDaoProvider, backgroundExecutorProvider, audioManagerProvider, pairingManagerProvider, uiExecutorProvider);
  }

  public static AudioPlaylistManager provideInstance(Provider<AudioPlaylistDao> audioPlaylistDaoProvider, Provider<Executor> backgroundExecutorProvider, Provider<AudioManager> audioManagerProvider, Provider<PairingManager> pairingManagerProvider, Provider<UiExecutor> uiExecutorProvider) {
    // Each call builds a new manager, and the AudioPlaylistManager constructor at once queues a
    // playlist load on the background executor it receives, so repeated get() calls start repeated
    // loads unless the component scopes this binding.
    return new AudioPlaylistManager(audioPlaylistDaoProvider.get(), backgroundExecutorProvider.get(), audioManagerProvider.get(), pairingManagerProvider.get(), uiExecutorProvider.get());
  }

  /**
   * Keeps the providers unresolved; no manager is built and no load is queued until get().
   */
  public static AudioPlaylistManager_Factory create(Provider<AudioPlaylistDao> audioPlaylistDaoProvider, Provider<Executor> backgroundExecutorProvider, Provider<AudioManager> audioManagerProvider, Provider<PairingManager> pairingManagerProvider, Provider<UiExecutor> uiExecutorProvider) {
    return new AudioPlaylistManager_Factory(audioPlaylistDaoProvider, backgroundExecutorProvider, audioManagerProvider, pairingManagerProvider, uiExecutorProvider);
  }

  /**
   * The constructor queues a load here too, the same as on the provider path.
   */
  public static AudioPlaylistManager newAudioPlaylistManager(AudioPlaylistDao audioPlaylistDao, Executor backgroundExecutor, AudioManager audioManager, PairingManager pairingManager, UiExecutor uiExecutor) {
    return new AudioPlaylistManager(audioPlaylistDao, backgroundExecutor, audioManager, pairingManager, uiExecutor);
  }
}
