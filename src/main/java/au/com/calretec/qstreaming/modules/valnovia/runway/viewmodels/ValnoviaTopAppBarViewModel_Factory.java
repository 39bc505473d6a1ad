/*
 * Makes ValnoviaTopAppBarViewModel objects that take no arguments. create always returns the same
 * factory from InstanceHolder, but each call to get or newInstance constructs a separate view
 * model.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

import javax.inject.Provider;

public final class ValnoviaTopAppBarViewModel_Factory implements Provider {
  @Override
  public ValnoviaTopAppBarViewModel get() {
    return newInstance();
  }

  public static ValnoviaTopAppBarViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValnoviaTopAppBarViewModel newInstance() {
    return new ValnoviaTopAppBarViewModel();
  }

  private static final class InstanceHolder {
    static final ValnoviaTopAppBarViewModel_Factory INSTANCE = new ValnoviaTopAppBarViewModel_Factory();
  }
}
