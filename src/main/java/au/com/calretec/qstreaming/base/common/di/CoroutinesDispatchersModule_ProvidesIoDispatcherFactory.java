package au.com.calretec.qstreaming.base.common.di;

import W8.c_2;
import W8.d_2;

import y9.I_2;

/**
 * create always returns the one holder instance, whose class the JVM initialises once. get asks
 * the module for the IO dispatcher every time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoroutinesDispatchersModule_ProvidesIoDispatcherFactory implements d_2 {
  @Override
  public I_2 get() {
    return providesIoDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static I_2 providesIoDispatcher() {
    return (I_2) c_2.c(CoroutinesDispatchersModule.INSTANCE.providesIoDispatcher());
  }

  private static final class InstanceHolder {
    static final CoroutinesDispatchersModule_ProvidesIoDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesIoDispatcherFactory();
  }
}
