/*
 * Dagger factory for the immediate main CoroutineDispatcher. It holds no dependencies, so create
 * hands out one shared instance, and each get forwards to the module's
 * providesMainImmediateDispatcher.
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
public final class CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesMainImmediateDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainImmediateDispatcher() {
    // The module's result is checked for null, and a null result raises an exception here rather
    // than reaching consumers.
    return Preconditions.checkNotNullFromProvides(CoroutinesDispatchersModule.INSTANCE.providesMainImmediateDispatcher());
  }

  private static final class InstanceHolder {
    /**
     * Holder-class initialisation creates this instance once, on the first create call, without
     * explicit synchronisation.
     */
    static final CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesMainImmediateDispatcherFactory();
  }
}
