/*
 * Builds MyAccountPresenter objects for Dagger from a stored Provider of UserInfoManager. get()
 * and the static provideInstance() pull a UserInfoManager from the provider on every call and pass
 * it to a new presenter. create() wraps a provider in a new factory, and newMyAccountPresenter()
 * takes a ready instance directly.
 */
package aero.panasonic.companion.view.appinfo.myaccount;

import aero.panasonic.companion.userdata.UserInfoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
  private final Provider<UserInfoManager> userInfoManagerProvider;

  public MyAccountPresenter_Factory(Provider<UserInfoManager> userInfoManagerProvider) {
    this.userInfoManagerProvider = userInfoManagerProvider;
  }

  @Override
  public MyAccountPresenter get() {
    return provideInstance(userInfoManagerProvider);
  }

  public static MyAccountPresenter provideInstance(
      Provider<UserInfoManager> userInfoManagerProvider) {
    return new MyAccountPresenter(userInfoManagerProvider.get());
  }

  public static MyAccountPresenter_Factory create(
      Provider<UserInfoManager> userInfoManagerProvider) {
    return new MyAccountPresenter_Factory(userInfoManagerProvider);
  }

  public static MyAccountPresenter newMyAccountPresenter(UserInfoManager userInfoManager) {
    return new MyAccountPresenter(userInfoManager);
  }
}
