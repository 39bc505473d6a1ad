/*
 * Supplies a ShoppingBagManager by taking a ShoppingBagManagerV1 from its provider and passing it
 * to the module's providesShoppingBagManager, which returns it under the interface type. Every
 * get() resolves the provider and calls the module again, with no value cached here.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.shopping.ShoppingBagManager;
import aero.panasonic.companion.model.shopping.ShoppingBagManagerV1;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesShoppingBagManager; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesShoppingBagManagerFactory implements Factory<ShoppingBagManager> {
  private final AppModule module;

  private final Provider<ShoppingBagManagerV1> managerProvider;

  public AppModule_ProvidesShoppingBagManagerFactory(AppModule module, Provider<ShoppingBagManagerV1> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ShoppingBagManager get() {
    return provideInstance(module, managerProvider);
  }

  public static ShoppingBagManager provideInstance(AppModule module, Provider<ShoppingBagManagerV1> managerProvider) {
    // Whether the module sees the same ShoppingBagManagerV1 on each call depends on how its
    // provider is bound, not on this factory.
    return proxyProvidesShoppingBagManager(module, managerProvider.get());
  }

  public static AppModule_ProvidesShoppingBagManagerFactory create(AppModule module, Provider<ShoppingBagManagerV1> managerProvider) {
    return new AppModule_ProvidesShoppingBagManagerFactory(module, managerProvider);
  }

  public static ShoppingBagManager proxyProvidesShoppingBagManager(AppModule instance, ShoppingBagManagerV1 manager) {
    // A null return becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesShoppingBagManager(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
