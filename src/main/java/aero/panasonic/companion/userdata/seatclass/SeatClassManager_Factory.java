/*
 * Builds SeatClassManager from a UserDataStore and an AppConfiguration; the store is the same type
 * that UserInfoManager_Factory and ShoppingBagManagerV1_Factory take. get() hands the two stored
 * providers to provideInstance(). newSeatClassManager() is the path for callers with instances in
 * hand.
 */
package aero.panasonic.companion.userdata.seatclass;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.userdata.UserDataStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SeatClassManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class SeatClassManager_Factory implements Factory<SeatClassManager> {
  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * Provider for the AppConfiguration; it is read only when a manager is built.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  public SeatClassManager_Factory(Provider<UserDataStore> userDataStoreProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SeatClassManager get() {
    return provideInstance(userDataStoreProvider, appConfigurationProvider);
  }

  public static SeatClassManager provideInstance(Provider<UserDataStore> userDataStoreProvider, Provider<AppConfiguration> appConfigurationProvider) {
    // Store before configuration, with one lookup each per call.
    return new SeatClassManager(userDataStoreProvider.get(), appConfigurationProvider.get());
  }

  public static SeatClassManager_Factory create(Provider<UserDataStore> userDataStoreProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new SeatClassManager_Factory(userDataStoreProvider, appConfigurationProvider);
  }

  public static SeatClassManager newSeatClassManager(UserDataStore userDataStore, AppConfiguration appConfiguration) {
    // Arguments are in constructor order: store, then configuration.
    return new SeatClassManager(userDataStore, appConfiguration);
  }
}
