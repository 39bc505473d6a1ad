/*
 * Supplies the DefaultMediaSubtitleFormatter to Dagger by calling
 * AppModule.provideMediaSubtitleFormatter, which takes no arguments. Each get goes through
 * provideInstance to proxyProvideMediaSubtitleFormatter, where a null result throws
 * NullPointerException with the fixed message.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to AppModule.provideMediaSubtitleFormatter; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideMediaSubtitleFormatterFactory implements Factory<DefaultMediaSubtitleFormatter> {
  private final AppModule module;

  public AppModule_ProvideMediaSubtitleFormatterFactory(AppModule module) {
    this.module = module;
  }

  /**
   * With no dependencies to resolve, the only work here is the module call and null check,
   * repeated on every call since nothing is cached.
   */
  @Override
  public DefaultMediaSubtitleFormatter get() {
    return provideInstance(module);
  }

  public static DefaultMediaSubtitleFormatter provideInstance(AppModule module) {
    return proxyProvideMediaSubtitleFormatter(module);
  }

  public static AppModule_ProvideMediaSubtitleFormatterFactory create(AppModule module) {
    return new AppModule_ProvideMediaSubtitleFormatterFactory(module);
  }

  public static DefaultMediaSubtitleFormatter proxyProvideMediaSubtitleFormatter(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMediaSubtitleFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
