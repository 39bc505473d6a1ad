/*
 * Builds MediaPlayerControlIntentBroadcaster from a Context and a Jackson ObjectMapper. It does so
 * either through stored providers via get() and provideInstance(), or directly from instances via
 * newMediaPlayerControlIntentBroadcaster().
 */
package aero.panasonic.companion.model.seatback.messages.outgoing;

import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MediaPlayerControlIntentBroadcaster on each get(); whoever holds this factory decides whether to share one.
 */
public final class MediaPlayerControlIntentBroadcaster_Factory implements Factory<MediaPlayerControlIntentBroadcaster> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  /**
   * Only stores the two providers and calls neither, so building the factory touches neither the
   * context nor the mapper.
   */
  public MediaPlayerControlIntentBroadcaster_Factory(Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.contextProvider = contextProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public MediaPlayerControlIntentBroadcaster get() {
    return provideInstance(contextProvider, objectMapperProvider);
  }

  public static MediaPlayerControlIntentBroadcaster provideInstance(Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    // The context is read before the mapper, matching the broadcaster's constructor order. An
    // exception from either provider propagates out of get().
    return new MediaPlayerControlIntentBroadcaster(contextProvider.get(), objectMapperProvider.get());
  }

  public static MediaPlayerControlIntentBroadcaster_Factory create(Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new MediaPlayerControlIntentBroadcaster_Factory(contextProvider, objectMapperProvider);
  }

  public static MediaPlayerControlIntentBroadcaster newMediaPlayerControlIntentBroadcaster(Context context, ObjectMapper objectMapper) {
    return new MediaPlayerControlIntentBroadcaster(context, objectMapper);
  }
}
