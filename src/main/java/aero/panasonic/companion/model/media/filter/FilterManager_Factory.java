/*
 * Supplies FilterManager objects from a provider of the FilterOption list and a provider of the
 * ParentalControlsManager. get() hands both to provideInstance(), which resolves them and calls
 * the constructor. create() makes the factory, and newFilterManager() builds from a list and a
 * manager already in hand.
 */
package aero.panasonic.companion.model.media.filter;

import aero.panasonic.companion.model.system.ParentalControlsManager;
import dagger.internal.Factory;
import java.util.List;
import javax.inject.Provider;

/**
 * Builds a new FilterManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class FilterManager_Factory implements Factory<FilterManager> {
  private final Provider<List<FilterOption>> filterOptionsProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  public FilterManager_Factory(Provider<List<FilterOption>> filterOptionsProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider) {
    this.filterOptionsProvider = filterOptionsProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
  }

  @Override
  public FilterManager get() {
    return provideInstance(filterOptionsProvider, parentalControlsManagerProvider);
  }

  public static FilterManager provideInstance(Provider<List<FilterOption>> filterOptionsProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider) {
    // The options list is resolved before the parental-controls manager, once for each
    // FilterManager built.
    return new FilterManager(filterOptionsProvider.get(), parentalControlsManagerProvider.get());
  }

  public static FilterManager_Factory create(Provider<List<FilterOption>> filterOptionsProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider) {
    return new FilterManager_Factory(filterOptionsProvider, parentalControlsManagerProvider);
  }

  public static FilterManager newFilterManager(List<FilterOption> filterOptions, ParentalControlsManager parentalControlsManager) {
    return new FilterManager(filterOptions, parentalControlsManager);
  }
}
