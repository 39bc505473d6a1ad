/*
 * Dagger factory that hands out the Bus from BusModule.provideBus, calling the module on each
 * get(); a null result throws NullPointerException, because the provider method is not marked
 * @Nullable.
 */
package au.com.calretec.qstreaming.di.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

public final class BusModule_ProvideBusFactory implements Factory<Bus> {
  private final BusModule module;

  public BusModule_ProvideBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    Bus result = module.provideBus();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Bus> create(BusModule module) {
    return new BusModule_ProvideBusFactory(module);
  }
}
