package aero.panasonic.companion.model.navigation;

import dagger.internal.Factory;

/**
 * Builds a new EntryPointProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class EntryPointProvider_Factory implements Factory<EntryPointProvider> {
  private static final EntryPointProvider_Factory INSTANCE = new EntryPointProvider_Factory();

  @Override
  public EntryPointProvider get() {
    return provideInstance();
  }

  public static EntryPointProvider provideInstance() {
    return new EntryPointProvider();
  }

  public static EntryPointProvider_Factory create() {
    return INSTANCE;
  }

  public static EntryPointProvider newEntryPointProvider() {
    return new EntryPointProvider();
  }
}
