/*
 * Groups the two nested modules that register ValnoviaVideoPlayerViewModel for injection.
 * BindsModule exposes it as a ViewModel, and KeyModule's provide returns true. Private
 * constructors stop all three classes from being instantiated.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer;

import androidx.lifecycle.ViewModel;

public final class ValnoviaVideoPlayerViewModel_HiltModules {
  private ValnoviaVideoPlayerViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(ValnoviaVideoPlayerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
