/*
 * Supplies DefaultFlightParamProvider objects built from a SeatClassManager and a Jackson
 * ObjectMapper. get() forwards both stored providers to provideInstance(), which resolves each
 * once and calls the constructor. create() pairs two providers into a factory.
 * newDefaultFlightParamProvider() takes both dependencies directly and never touches a provider.
 */
package aero.panasonic.companion.model.media;

import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DefaultFlightParamProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class DefaultFlightParamProvider_Factory implements Factory<DefaultFlightParamProvider> {
  private final Provider<SeatClassManager> seatClassManagerProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public DefaultFlightParamProvider_Factory(Provider<SeatClassManager> seatClassManagerProvider, Provider<ObjectMapper> mapperProvider) {
    this.seatClassManagerProvider = seatClassManagerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DefaultFlightParamProvider get() {
    return provideInstance(seatClassManagerProvider, mapperProvider);
  }

  public static DefaultFlightParamProvider provideInstance(Provider<SeatClassManager> seatClassManagerProvider, Provider<ObjectMapper> mapperProvider) {
    // Both providers are resolved on every build, the seat-class manager first and then the
    // mapper. Each result gets whatever the two providers return at that moment, so whether the
    // manager or mapper is shared is up to those providers.
    return new DefaultFlightParamProvider(seatClassManagerProvider.get(), mapperProvider.get());
  }

  public static DefaultFlightParamProvider_Factory create(Provider<SeatClassManager> seatClassManagerProvider, Provider<ObjectMapper> mapperProvider) {
    return new DefaultFlightParamProvider_Factory(seatClassManagerProvider, mapperProvider);
  }

  public static DefaultFlightParamProvider newDefaultFlightParamProvider(SeatClassManager seatClassManager, ObjectMapper mapper) {
    return new DefaultFlightParamProvider(seatClassManager, mapper);
  }
}
