/*
 * Binds the MediaDao interface by resolving a MediaDaoImpl and passing it to
 * AppModule.providesMediaDao. Code that injects MediaDao receives whatever the module returns for
 * that implementation.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.dao.MediaDaoImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesMediaDao; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesMediaDaoFactory implements Factory<MediaDao> {
  private final AppModule module;

  /**
   * The implementation is requested from this Provider on each get, so sharing depends on how the
   * component binds MediaDaoImpl.
   */
  private final Provider<MediaDaoImpl> mediaDaoProvider;

  public AppModule_ProvidesMediaDaoFactory(AppModule module, Provider<MediaDaoImpl> mediaDaoProvider) {
    this.module = module;
    this.mediaDaoProvider = mediaDaoProvider;
  }

  @Override
  public MediaDao get() {
    return provideInstance(module, mediaDaoProvider);
  }

  public static MediaDao provideInstance(AppModule module, Provider<MediaDaoImpl> mediaDaoProvider) {
    return proxyProvidesMediaDao(module, mediaDaoProvider.get());
  }

  public static AppModule_ProvidesMediaDaoFactory create(AppModule module, Provider<MediaDaoImpl> mediaDaoProvider) {
    return new AppModule_ProvidesMediaDaoFactory(module, mediaDaoProvider);
  }

  /**
   * A null result from the module raises NullPointerException.
   */
  public static MediaDao proxyProvidesMediaDao(AppModule instance, MediaDaoImpl mediaDao) {
    return Preconditions.checkNotNull(
        instance.providesMediaDao(mediaDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
