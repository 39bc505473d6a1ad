/*
 * Supplies UpcomingFlightManager objects, each wrapping a PersistentEntityManager. A build goes
 * get() → provideInstance() → constructor, and the entity manager is taken from the stored
 * provider at build time rather than when the factory is made. create() is the static way to make
 * the factory. newUpcomingFlightManager() builds directly from an entity manager, with no provider
 * involved.
 */
package aero.panasonic.companion.model.flight;

import aero.panasonic.companion.userdata.PersistentEntityManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new UpcomingFlightManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class UpcomingFlightManager_Factory implements Factory<UpcomingFlightManager> {
  /**
   * This provider stays unresolved until a manager is built, and its get() is called once for
   * every build.
   */
  private final Provider<PersistentEntityManager> persistentEntityManagerProvider;

  public UpcomingFlightManager_Factory(Provider<PersistentEntityManager> persistentEntityManagerProvider) {
    this.persistentEntityManagerProvider = persistentEntityManagerProvider;
  }

  @Override
  public UpcomingFlightManager get() {
    return provideInstance(persistentEntityManagerProvider);
  }

  public static UpcomingFlightManager provideInstance(Provider<PersistentEntityManager> persistentEntityManagerProvider) {
    return new UpcomingFlightManager(persistentEntityManagerProvider.get());
  }

  public static UpcomingFlightManager_Factory create(Provider<PersistentEntityManager> persistentEntityManagerProvider) {
    return new UpcomingFlightManager_Factory(persistentEntityManagerProvider);
  }

  public static UpcomingFlightManager newUpcomingFlightManager(PersistentEntityManager persistentEntityManager) {
    return new UpcomingFlightManager(persistentEntityManager);
  }
}
