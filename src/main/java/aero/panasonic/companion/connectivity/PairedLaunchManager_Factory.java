package aero.panasonic.companion.connectivity;

import dagger.internal.Factory;

/**
 * Builds a new PairedLaunchManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class PairedLaunchManager_Factory implements Factory<PairedLaunchManager> {
  private static final PairedLaunchManager_Factory INSTANCE = new PairedLaunchManager_Factory();

  @Override
  public PairedLaunchManager get() {
    return provideInstance();
  }

  public static PairedLaunchManager provideInstance() {
    return new PairedLaunchManager();
  }

  public static PairedLaunchManager_Factory create() {
    return INSTANCE;
  }

  public static PairedLaunchManager newPairedLaunchManager() {
    return new PairedLaunchManager();
  }
}
