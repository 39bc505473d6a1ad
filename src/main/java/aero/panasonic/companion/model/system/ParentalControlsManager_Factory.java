/*
 * Builds ParentalControlsManager from a single Android Context. The context is resolved from
 * contextProvider on each get() or passed straight to newParentalControlsManager().
 */
package aero.panasonic.companion.model.system;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ParentalControlsManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class ParentalControlsManager_Factory implements Factory<ParentalControlsManager> {
  private final Provider<Context> contextProvider;

  /**
   * Storing the provider defers the context lookup until get().
   */
  public ParentalControlsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParentalControlsManager get() {
    return provideInstance(contextProvider);
  }

  public static ParentalControlsManager provideInstance(Provider<Context> contextProvider) {
    // The context is fetched at construction time, so whichever Context the provider returns then
    // is the one handed to the manager.
    return new ParentalControlsManager(contextProvider.get());
  }

  public static ParentalControlsManager_Factory create(Provider<Context> contextProvider) {
    return new ParentalControlsManager_Factory(contextProvider);
  }

  public static ParentalControlsManager newParentalControlsManager(Context context) {
    return new ParentalControlsManager(context);
  }
}
