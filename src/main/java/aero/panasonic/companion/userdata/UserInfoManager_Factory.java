/*
 * Builds UserInfoManager around a UserDataStore, resolved from storeProvider on each get() or
 * passed directly to newUserInfoManager().
 */
package aero.panasonic.companion.userdata;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new UserInfoManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class UserInfoManager_Factory implements Factory<UserInfoManager> {
  private final Provider<UserDataStore> storeProvider;

  public UserInfoManager_Factory(Provider<UserDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public UserInfoManager get() {
    return provideInstance(storeProvider);
  }

  public static UserInfoManager provideInstance(Provider<UserDataStore> storeProvider) {
    // One store lookup per new manager; whether managers share a store depends on what
    // storeProvider returns.
    return new UserInfoManager(storeProvider.get());
  }

  public static UserInfoManager_Factory create(Provider<UserDataStore> storeProvider) {
    // Wraps the provider without resolving it.
    return new UserInfoManager_Factory(storeProvider);
  }

  public static UserInfoManager newUserInfoManager(UserDataStore store) {
    return new UserInfoManager(store);
  }
}
