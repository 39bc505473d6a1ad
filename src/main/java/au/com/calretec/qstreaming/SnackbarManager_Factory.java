/*
 * Supplies SnackbarManager objects; with no dependencies one shared factory serves every caller,
 * yet each get returns a new manager.
 */
package au.com.calretec.qstreaming;

import dagger.internal.Factory;

public final class SnackbarManager_Factory implements Factory<SnackbarManager> {
  private static final SnackbarManager_Factory INSTANCE = new SnackbarManager_Factory();

  @Override
  public SnackbarManager get() {
    return new SnackbarManager();
  }

  public static Factory<SnackbarManager> create() {
    return INSTANCE;
  }
}
