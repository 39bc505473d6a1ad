/*
 * Supplies BookmarkHelper objects through Dagger's Factory interface, combining a UserDataStore
 * with a Jackson ObjectMapper. get() calls provideInstance, which resolves both providers and
 * passes the store first, then the mapper. The static create and newBookmarkHelper cover building
 * the factory and building the helper from values in hand.
 */
package aero.panasonic.companion.model.playback;

import aero.panasonic.companion.userdata.UserDataStore;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BookmarkHelper on each get(); whoever holds this factory decides whether to share one.
 */
public final class BookmarkHelper_Factory implements Factory<BookmarkHelper> {
  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * Supplies the ObjectMapper that becomes the helper's second constructor argument.
   */
  private final Provider<ObjectMapper> mapperProvider;

  public BookmarkHelper_Factory(Provider<UserDataStore> userDataStoreProvider, Provider<ObjectMapper> mapperProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BookmarkHelper get() {
    return provideInstance(userDataStoreProvider, mapperProvider);
  }

  /**
   * Both providers are read on every call; the factory caches nothing.
   */
  public static BookmarkHelper provideInstance(Provider<UserDataStore> userDataStoreProvider, Provider<ObjectMapper> mapperProvider) {
    return new BookmarkHelper(userDataStoreProvider.get(), mapperProvider.get());
  }

  public static BookmarkHelper_Factory create(Provider<UserDataStore> userDataStoreProvider, Provider<ObjectMapper> mapperProvider) {
    return new BookmarkHelper_Factory(userDataStoreProvider, mapperProvider);
  }

  public static BookmarkHelper newBookmarkHelper(UserDataStore userDataStore, ObjectMapper mapper) {
    return new BookmarkHelper(userDataStore, mapper);
  }
}
