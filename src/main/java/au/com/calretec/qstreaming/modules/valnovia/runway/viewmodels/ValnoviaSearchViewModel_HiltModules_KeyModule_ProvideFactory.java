/*
 * Turns the search KeyModule's constant true into a Provider of Boolean. get autoboxes the result,
 * so it returns the cached Boolean.TRUE object each time.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

import javax.inject.Provider;

public final class ValnoviaSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ValnoviaSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ValnoviaSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared instance, created when create first reads it.
   */
  private static final class InstanceHolder {
    static final ValnoviaSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ValnoviaSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
