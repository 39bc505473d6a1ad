/*
 * Supplies AudioSelectorDelegateFactory instances to the injection graph. get() and
 * provideInstance take a PairingManager from the provider at call time, while
 * newAudioSelectorDelegateFactory uses one the caller already holds.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.connectivity.PairingManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AudioSelectorDelegateFactory on each get(); whoever holds this factory decides whether to share one.
 */
public final class AudioSelectorDelegateFactory_Factory implements Factory<AudioSelectorDelegateFactory> {
  private final Provider<PairingManager> pairingManagerProvider;

  public AudioSelectorDelegateFactory_Factory(Provider<PairingManager> pairingManagerProvider) {
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public AudioSelectorDelegateFactory get() {
    // Delegates to provideInstance, so both paths resolve the PairingManager the same way.
    return provideInstance(pairingManagerProvider);
  }

  public static AudioSelectorDelegateFactory provideInstance(Provider<PairingManager> pairingManagerProvider) {
    return new AudioSelectorDelegateFactory(pairingManagerProvider.get());
  }

  public static AudioSelectorDelegateFactory_Factory create(Provider<PairingManager> pairingManagerProvider) {
    return new AudioSelectorDelegateFactory_Factory(pairingManagerProvider);
  }

  /**
   * No provider is involved: the caller passes the PairingManager directly.
   */
  public static AudioSelectorDelegateFactory newAudioSelectorDelegateFactory(PairingManager pairingManager) {
    return new AudioSelectorDelegateFactory(pairingManager);
  }
}
