/*
 * Creates ValnoviaHapticsViewModel without dependencies. create always returns the single factory
 * held in InstanceHolder, while get and newInstance each build a fresh view model on every call.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

import javax.inject.Provider;

public final class ValnoviaHapticsViewModel_Factory implements Provider {
  @Override
  public ValnoviaHapticsViewModel get() {
    return newInstance();
  }

  public static ValnoviaHapticsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValnoviaHapticsViewModel newInstance() {
    return new ValnoviaHapticsViewModel();
  }

  private static final class InstanceHolder {
    static final ValnoviaHapticsViewModel_Factory INSTANCE = new ValnoviaHapticsViewModel_Factory();
  }
}
