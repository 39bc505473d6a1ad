package au.com.calretec.qstreaming.base.common.di;

import W8.c_2;
import W8.d_2;

import y9.I_2;

/**
 * The only instance lives in a holder class, which is built on first use with thread-safe class
 * initialisation. get fetches the main dispatcher again on each call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoroutinesDispatchersModule_ProvidesMainDispatcherFactory implements d_2 {
  @Override
  public I_2 get() {
    return providesMainDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static I_2 providesMainDispatcher() {
    return (I_2) c_2.c(CoroutinesDispatchersModule.INSTANCE.providesMainDispatcher());
  }

  private static final class InstanceHolder {
    static final CoroutinesDispatchersModule_ProvidesMainDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesMainDispatcherFactory();
  }
}
