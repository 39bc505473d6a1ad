package aero.panasonic.seatback;

import dagger.internal.Factory;

/**
 * Builds a new MediaRemoteControlBus on each get(); whoever holds this factory decides whether to share one.
 */
public final class MediaRemoteControlBus_Factory implements Factory<MediaRemoteControlBus> {
  private static final MediaRemoteControlBus_Factory INSTANCE = new MediaRemoteControlBus_Factory();

  @Override
  public MediaRemoteControlBus get() {
    return provideInstance();
  }

  public static MediaRemoteControlBus provideInstance() {
    return new MediaRemoteControlBus();
  }

  public static MediaRemoteControlBus_Factory create() {
    return INSTANCE;
  }

  public static MediaRemoteControlBus newMediaRemoteControlBus() {
    return new MediaRemoteControlBus();
  }
}
