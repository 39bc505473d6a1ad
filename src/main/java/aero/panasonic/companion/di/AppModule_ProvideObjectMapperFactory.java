/*
 * Supplies an ObjectMapper by calling the module's provider method each time get() runs. get()
 * passes through provideInstance to proxyProvideObjectMapper, which rejects a null result. No
 * instance is kept here, so repeated calls reach the module repeatedly.
 */
package aero.panasonic.companion.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to AppModule.provideObjectMapper; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  private final AppModule module;

  public AppModule_ProvideObjectMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return provideInstance(module);
  }

  public static ObjectMapper provideInstance(AppModule module) {
    return proxyProvideObjectMapper(module);
  }

  public static AppModule_ProvideObjectMapperFactory create(AppModule module) {
    return new AppModule_ProvideObjectMapperFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null; a null module
   * fails on the method call itself.
   */
  public static ObjectMapper proxyProvideObjectMapper(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
