/*
 * Supplies CityNameProviderV1 to Dagger by holding providers for the Context and the Jackson
 * ObjectMapper and resolving both only when get or provideInstance builds an instance. create
 * wraps providers in a new factory, and newCityNameProviderV1 takes ready values.
 */
package aero.panasonic.companion.model.flight;

import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CityNameProviderV1 on each get(); whoever holds this factory decides whether to share one.
 */
public final class CityNameProviderV1_Factory implements Factory<CityNameProviderV1> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public CityNameProviderV1_Factory(Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.contextProvider = contextProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public CityNameProviderV1 get() {
    return provideInstance(contextProvider, objectMapperProvider);
  }

  public static CityNameProviderV1 provideInstance(Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    // The Context is resolved before the ObjectMapper; if either provider throws, no instance is
    // made.
    return new CityNameProviderV1(contextProvider.get(), objectMapperProvider.get());
  }

  public static CityNameProviderV1_Factory create(Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new CityNameProviderV1_Factory(contextProvider, objectMapperProvider);
  }

  /**
   * Uses the given objects directly, without consulting any Provider.
   */
  public static CityNameProviderV1 newCityNameProviderV1(Context context, ObjectMapper objectMapper) {
    return new CityNameProviderV1(context, objectMapper);
  }
}
