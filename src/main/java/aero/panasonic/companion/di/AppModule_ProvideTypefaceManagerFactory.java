/*
 * Supplies a TypefaceManager from the module without other inputs. get() delegates through
 * provideInstance to proxyProvideTypefaceManager, which null-checks the result. Each call reaches
 * the module again, as this factory holds no value.
 */
package aero.panasonic.companion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.mercury.android.typefaced.TypefaceManager;

/**
 * Delegates to AppModule.provideTypefaceManager; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideTypefaceManagerFactory implements Factory<TypefaceManager> {
  private final AppModule module;

  public AppModule_ProvideTypefaceManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TypefaceManager get() {
    return provideInstance(module);
  }

  public static TypefaceManager provideInstance(AppModule module) {
    return proxyProvideTypefaceManager(module);
  }

  public static AppModule_ProvideTypefaceManagerFactory create(AppModule module) {
    return new AppModule_ProvideTypefaceManagerFactory(module);
  }

  /**
   * A null from provideTypefaceManager becomes a NullPointerException with the fixed message.
   */
  public static TypefaceManager proxyProvideTypefaceManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTypefaceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
