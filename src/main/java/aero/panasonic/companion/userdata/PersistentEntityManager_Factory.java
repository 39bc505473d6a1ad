/*
 * Builds PersistentEntityManager from a Jackson ObjectMapper and an Android Context. The order is
 * mapper first and context second, the reverse of the other factories here that take both, and
 * every method in this factory keeps it.
 */
package aero.panasonic.companion.userdata;

import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PersistentEntityManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class PersistentEntityManager_Factory implements Factory<PersistentEntityManager> {
  /**
   * This is the first parameter throughout, ahead of the context.
   */
  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<Context> contextProvider;

  public PersistentEntityManager_Factory(Provider<ObjectMapper> objectMapperProvider, Provider<Context> contextProvider) {
    this.objectMapperProvider = objectMapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersistentEntityManager get() {
    return provideInstance(objectMapperProvider, contextProvider);
  }

  public static PersistentEntityManager provideInstance(Provider<ObjectMapper> objectMapperProvider, Provider<Context> contextProvider) {
    // The mapper is resolved before the context on every call.
    return new PersistentEntityManager(objectMapperProvider.get(), contextProvider.get());
  }

  public static PersistentEntityManager_Factory create(Provider<ObjectMapper> objectMapperProvider, Provider<Context> contextProvider) {
    return new PersistentEntityManager_Factory(objectMapperProvider, contextProvider);
  }

  public static PersistentEntityManager newPersistentEntityManager(ObjectMapper objectMapper, Context context) {
    // Direct path for callers that already hold a mapper and a context; the argument order is
    // mapper, then context.
    return new PersistentEntityManager(objectMapper, context);
  }
}
