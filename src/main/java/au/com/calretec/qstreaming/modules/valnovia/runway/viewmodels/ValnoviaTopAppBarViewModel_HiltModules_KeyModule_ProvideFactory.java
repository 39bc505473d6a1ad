/*
 * Serves the top app bar KeyModule's constant true as a Provider of Boolean. create returns a
 * single shared instance, and get boxes the primitive that the static provide delegates for.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

import javax.inject.Provider;

public final class ValnoviaTopAppBarViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ValnoviaTopAppBarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ValnoviaTopAppBarViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building INSTANCE until create first runs, and the JVM's class
   * initialisation guarantees only one copy exists.
   */
  private static final class InstanceHolder {
    static final ValnoviaTopAppBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ValnoviaTopAppBarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
