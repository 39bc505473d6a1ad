/*
 * Lets the injection graph build PairedPlaybackManagerV1 from providers of the pairing manager, a
 * background executor, the UI executor, the media DAO and the TV metadata provider. get() forwards
 * to provideInstance, which resolves each provider once and passes the results to the constructor
 * in that order. create() wraps providers in a new factory, while newPairedPlaybackManagerV1()
 * takes finished objects instead.
 */
package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new PairedPlaybackManagerV1 on each get(); whoever holds this factory decides whether to share one.
 */
public final class PairedPlaybackManagerV1_Factory implements Factory<PairedPlaybackManagerV1> {
  private final Provider<PairingManager> pairingManagerProvider;

  /**
   * The manager uses this plain Executor for media lookups, while the UI executor below delivers
   * listener callbacks.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<ExtvMetadataProvider> extvMetadataProviderProvider;

  public PairedPlaybackManagerV1_Factory(Provider<PairingManager> pairingManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<ExtvMetadataProvider> extvMetadataProviderProvider) {
    this.pairingManagerProvider = pairingManagerProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.extvMetadataProviderProvider = extvMetadataProviderProvider;
  }

  @Override
  public PairedPlaybackManagerV1 get() {
    return provideInstance(pairingManagerProvider, backgroundExecutorProvider, uiExecutorProvider, mediaDaoProvider, extvMetadataProviderProvider);
  }

  public static PairedPlaybackManagerV1 provideInstance(Provider<PairingManager> pairingManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<ExtvMetadataProvider> extvMetadataProviderProvider) {
    // Providers are resolved left to right, so the pairing manager is obtained before the
    // executors and the data sources.
    return new PairedPlaybackManagerV1(pairingManagerProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get(), mediaDaoProvider.get(), extvMetadataProviderProvider.get());
  }

  /**
   * Returns a fresh factory on each call; the providers are held, not resolved, until get() runs.
   */
  public static PairedPlaybackManagerV1_Factory create(Provider<PairingManager> pairingManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<ExtvMetadataProvider> extvMetadataProviderProvider) {
    return new PairedPlaybackManagerV1_Factory(pairingManagerProvider, backgroundExecutorProvider, uiExecutorProvider, mediaDaoProvider, extvMetadataProviderProvider);
  }

  /**
   * Bypasses the providers: callers supply the five objects directly.
   */
  public static PairedPlaybackManagerV1 newPairedPlaybackManagerV1(PairingManager pairingManager, Executor backgroundExecutor, UiExecutor uiExecutor, MediaDao mediaDao, ExtvMetadataProvider extvMetadataProvider) {
    return new PairedPlaybackManagerV1(pairingManager, backgroundExecutor, uiExecutor, mediaDao, extvMetadataProvider);
  }
}
