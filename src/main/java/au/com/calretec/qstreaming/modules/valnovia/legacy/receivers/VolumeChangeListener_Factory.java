/*
 * Builds VolumeChangeListener instances from a Context and a Bus: create() wraps the two
 * providers, get() pulls one value from each, and newInstance() builds directly from values
 * already in hand, which get() itself delegates to.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import android.content.Context;

public final class VolumeChangeListener_Factory implements Provider<VolumeChangeListener> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public VolumeChangeListener_Factory(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  @Override
  public VolumeChangeListener get() {
    // Each get() constructs a new listener, taking fresh values from both providers.
    return newInstance(contextProvider.get(), busProvider.get());
  }

  public static VolumeChangeListener_Factory create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new VolumeChangeListener_Factory(contextProvider, busProvider);
  }

  public static VolumeChangeListener newInstance(Context context, Bus bus) {
    return new VolumeChangeListener(context, bus);
  }
}
