package au.com.calretec.qstreaming.base.common.di;

import W8.c_2;
import W8.d_2;

import y9.I_2;

/**
 * The factory is stateless, so the holder class builds one instance lazily on the first create.
 * Each get still asks the module for the default dispatcher.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory implements d_2 {
  @Override
  public I_2 get() {
    return providesDefaultDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static I_2 providesDefaultDispatcher() {
    return (I_2) c_2.c(CoroutinesDispatchersModule.INSTANCE.providesDefaultDispatcher());
  }

  private static final class InstanceHolder {
    static final CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory();
  }
}
