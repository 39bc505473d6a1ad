/*
 * Supplies KeyModule's boolean as a Provider. get() boxes the result of provide(), which delegates
 * to KeyModule.provide(), and create() hands back one shared instance instead of a new factory
 * each call.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

import javax.inject.Provider;

public final class ValnoviaVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ValnoviaVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ValnoviaVideoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared instance is built only when create() first touches this holder, since the JVM
   * initialises the nested class lazily.
   */
  private static final class InstanceHolder {
    static final ValnoviaVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ValnoviaVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
