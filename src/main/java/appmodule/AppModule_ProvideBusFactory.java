/*
 * Supplies an Otto Bus to the graph through AppModule.provideBus.
 */
package appmodule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.squareup.otto.Bus;

/**
 * This delegates to AppModule.provideBus. create() returns a single shared factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideBusFactory implements Provider {
  // The factory holds no state, so one instance serves every caller.
  public static AppModule_ProvideBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded only on the first create(), which gives lazy, thread-safe
     * creation without locks.
     */
    static final AppModule_ProvideBusFactory INSTANCE = new AppModule_ProvideBusFactory();
  }
  @Override
  public Bus get() {
    return provideBus();
  }

  // Each call returns a new Bus. checkNotNullFromProvides throws if the module returns null.
  public static Bus provideBus() {
    return (Bus) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBus());
  }
}
