/*
 * Supplies PlaybackManager objects through Dagger's Factory interface from providers of an
 * ObjectMapper, a MediaDao and a PersistentEntityManager. get() defers to provideInstance, which
 * resolves each provider in that order and calls the constructor; newPlaybackManager builds one
 * from ready values.
 */
package aero.panasonic.companion.model.playback;

import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.userdata.PersistentEntityManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PlaybackManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class PlaybackManager_Factory implements Factory<PlaybackManager> {
  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  /**
   * Supplies the persistence layer that PlaybackManager reads progress from and writes it to.
   */
  private final Provider<PersistentEntityManager> persistentEntityManagerProvider;

  public PlaybackManager_Factory(Provider<ObjectMapper> objectMapperProvider, Provider<MediaDao> mediaDaoProvider, Provider<PersistentEntityManager> persistentEntityManagerProvider) {
    this.objectMapperProvider = objectMapperProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.persistentEntityManagerProvider = persistentEntityManagerProvider;
  }

  @Override
  public PlaybackManager get() {
    return provideInstance(objectMapperProvider, mediaDaoProvider, persistentEntityManagerProvider);
  }

  public static PlaybackManager provideInstance(Provider<ObjectMapper> objectMapperProvider, Provider<MediaDao> mediaDaoProvider, Provider<PersistentEntityManager> persistentEntityManagerProvider) {
    return new PlaybackManager(objectMapperProvider.get(), mediaDaoProvider.get(), persistentEntityManagerProvider.get());
  }

  /**
   * Stores the three providers unresolved; nothing is fetched until get().
   */
  public static PlaybackManager_Factory create(Provider<ObjectMapper> objectMapperProvider, Provider<MediaDao> mediaDaoProvider, Provider<PersistentEntityManager> persistentEntityManagerProvider) {
    return new PlaybackManager_Factory(objectMapperProvider, mediaDaoProvider, persistentEntityManagerProvider);
  }

  public static PlaybackManager newPlaybackManager(ObjectMapper objectMapper, MediaDao mediaDao, PersistentEntityManager persistentEntityManager) {
    return new PlaybackManager(objectMapper, mediaDao, persistentEntityManager);
  }
}
