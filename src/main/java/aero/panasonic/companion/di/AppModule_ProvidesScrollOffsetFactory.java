/*
 * Supplies a ScrollOffset by calling the module's no-argument providesScrollOffset, so the module
 * is the factory's only dependency. Each get() calls the module again and turns a null result into
 * a NullPointerException.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.view.widget.navdrawer.ScrollOffset;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to AppModule.providesScrollOffset; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesScrollOffsetFactory implements Factory<ScrollOffset> {
  private final AppModule module;

  public AppModule_ProvidesScrollOffsetFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ScrollOffset get() {
    return provideInstance(module);
  }

  public static ScrollOffset provideInstance(AppModule module) {
    // With no providers to resolve, this only forwards to the proxy method, which makes the module
    // call and the null check.
    return proxyProvidesScrollOffset(module);
  }

  public static AppModule_ProvidesScrollOffsetFactory create(AppModule module) {
    return new AppModule_ProvidesScrollOffsetFactory(module);
  }

  public static ScrollOffset proxyProvidesScrollOffset(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesScrollOffset(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
