/*
 * Dagger factory for the IO CoroutineDispatcher. It keeps no state, so create returns a shared
 * instance, and every get defers to the module method.
 */
package au.com.calretec.qstreaming.base.common.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoroutinesDispatchersModule_ProvidesIoDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    // A null dispatcher from the module is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(CoroutinesDispatchersModule.INSTANCE.providesIoDispatcher());
  }

  private static final class InstanceHolder {
    /**
     * Built on the first create call through class initialisation, which the JVM runs once.
     */
    static final CoroutinesDispatchersModule_ProvidesIoDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesIoDispatcherFactory();
  }
}
