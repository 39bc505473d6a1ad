package au.com.calretec.qstreaming.base.common.di;

import W8.c_2;
import W8.d_2;

import y9.I_2;

/**
 * create returns a single shared instance built lazily through the holder class. get does not
 * cache; each call asks the module for the main-immediate dispatcher.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory implements d_2 {
  @Override
  public I_2 get() {
    return providesMainImmediateDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static I_2 providesMainImmediateDispatcher() {
    return (I_2) c_2.c(CoroutinesDispatchersModule.INSTANCE.providesMainImmediateDispatcher());
  }

  private static final class InstanceHolder {
    static final CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory();
  }
}
