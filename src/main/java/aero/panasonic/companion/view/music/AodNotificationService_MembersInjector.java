/*
 * Dagger members injector for AodNotificationService. It holds one Provider per injected field,
 * and injectMembers asks each provider for a value and writes it through a public static setter.
 * The setters assign the fields directly. Kotlin exposes a lateinit property's backing field with
 * its setter's visibility, so this Java code can write the fields.
 */
package aero.panasonic.companion.view.music;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.dao.MediaDao;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Fills AodNotificationService fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class AodNotificationService_MembersInjector implements MembersInjector<AodNotificationService> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks again; whether that
   * yields a new or shared instance depends on the binding's scope.
   */
  private final Provider<AudioPlaybackStateManager> audioStatePlaybackManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AodNotificationService_MembersInjector(
      Provider<AudioPlaybackStateManager> audioStatePlaybackManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<ImageHelper> imageHelperProvider) {
    this.audioStatePlaybackManagerProvider = audioStatePlaybackManagerProvider;
    this.picassoProvider = picassoProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, and nothing more than a call
   * to it.
   */
  public static MembersInjector<AodNotificationService> create(
      Provider<AudioPlaybackStateManager> audioStatePlaybackManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<ImageHelper> imageHelperProvider) {
    return new AodNotificationService_MembersInjector(audioStatePlaybackManagerProvider, picassoProvider, backgroundExecutorProvider, uiExecutorProvider, mediaDaoProvider, imageHelperProvider);
  }

  @Override
  public void injectMembers(AodNotificationService instance) {
    // Each provider's get is called once per injection, in the order the service declares its
    // fields.
    injectAudioStatePlaybackManager(instance, audioStatePlaybackManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectBackgroundExecutor(instance, backgroundExecutorProvider.get());
    injectUiExecutor(instance, uiExecutorProvider.get());
    injectMediaDao(instance, mediaDaoProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  /**
   * Static and public, so one field can be set without building an injector instance.
   */
  public static void injectAudioStatePlaybackManager(AodNotificationService instance, AudioPlaybackStateManager audioStatePlaybackManager) {
    instance.audioStatePlaybackManager = audioStatePlaybackManager;
  }

  public static void injectPicasso(AodNotificationService instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectBackgroundExecutor(AodNotificationService instance, Executor backgroundExecutor) {
    instance.backgroundExecutor = backgroundExecutor;
  }

  public static void injectUiExecutor(AodNotificationService instance, UiExecutor uiExecutor) {
    instance.uiExecutor = uiExecutor;
  }

  public static void injectMediaDao(AodNotificationService instance, MediaDao mediaDao) {
    instance.mediaDao = mediaDao;
  }

  /**
   * imageHelper is set here like every other field, although the service's shown code never reads
   * it.
   */
  public static void injectImageHelper(AodNotificationService instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
