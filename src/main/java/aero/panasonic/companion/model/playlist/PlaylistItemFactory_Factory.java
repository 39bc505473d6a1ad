/*
 * Supplies PlaylistItemFactory objects through Dagger's Factory interface from providers of a
 * MediaDao, the AppConfiguration and an Android Context. get() defers to provideInstance, which
 * resolves each provider in that order and passes the results to the constructor;
 * newPlaylistItemFactory builds one from values already at hand.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.dao.MediaDao;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PlaylistItemFactory on each get(); whoever holds this factory decides whether to share one.
 */
public final class PlaylistItemFactory_Factory implements Factory<PlaylistItemFactory> {
  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Supplies the Context handed to the PlaylistItemFactory constructor.
   */
  private final Provider<Context> contextProvider;

  public PlaylistItemFactory_Factory(Provider<MediaDao> mediaDaoProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    this.mediaDaoProvider = mediaDaoProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaylistItemFactory get() {
    return provideInstance(mediaDaoProvider, appConfigurationProvider, contextProvider);
  }

  /**
   * PlaylistItemFactory carries no scope annotation, so each call yields a separate object. Its
   * create() keeps no state between calls, so separate objects produce the same rows for the same
   * media.
   */
  public static PlaylistItemFactory provideInstance(Provider<MediaDao> mediaDaoProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    return new PlaylistItemFactory(mediaDaoProvider.get(), appConfigurationProvider.get(), contextProvider.get());
  }

  /**
   * Stores the providers; none is resolved until get().
   */
  public static PlaylistItemFactory_Factory create(Provider<MediaDao> mediaDaoProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    return new PlaylistItemFactory_Factory(mediaDaoProvider, appConfigurationProvider, contextProvider);
  }

  public static PlaylistItemFactory newPlaylistItemFactory(MediaDao mediaDao, AppConfiguration appConfiguration, Context context) {
    return new PlaylistItemFactory(mediaDao, appConfiguration, context);
  }
}
