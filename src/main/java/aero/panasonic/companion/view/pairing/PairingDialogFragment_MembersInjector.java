/*
 * Sets the pairing dialog's single injected field. create wraps a PairingManager provider, and
 * injectMembers asks that provider for an instance on each call and hands it to the static setter.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.connectivity.PairingManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills PairingDialogFragment fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class PairingDialogFragment_MembersInjector implements MembersInjector<PairingDialogFragment> {
  private final Provider<PairingManager> pairingManagerProvider;

  public PairingDialogFragment_MembersInjector(
      Provider<PairingManager> pairingManagerProvider) {
    this.pairingManagerProvider = pairingManagerProvider;
  }

  public static MembersInjector<PairingDialogFragment> create(
      Provider<PairingManager> pairingManagerProvider) {
    return new PairingDialogFragment_MembersInjector(pairingManagerProvider);
  }

  @Override
  public void injectMembers(PairingDialogFragment instance) {
    // Each injection makes a new get call, so whether two dialogs share a manager depends on the
    // provider's scope, not on this class.
    injectPairingManager(instance, pairingManagerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It assigns directly with no
   * check, so any value, null included, is stored as is.
   */
  public static void injectPairingManager(PairingDialogFragment instance, PairingManager pairingManager) {
    instance.pairingManager = pairingManager;
  }
}
