/*
 * Pairs a key module whose provide() returns true with an abstract binding that exposes
 * ValnoviaVideoViewModel as a plain ViewModel.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

import androidx.lifecycle.ViewModel;

public final class ValnoviaVideoViewModel_HiltModules {
  private ValnoviaVideoViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The KeyModule_ProvideFactory passes this value straight through.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ValnoviaVideoViewModel vm);
  }
}
