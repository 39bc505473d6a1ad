/*
 * Hands out an AdaptiveTrackSelection.Factory from ValnoviaSDKModule.INSTANCE. The factory has no
 * inputs, so create() returns one shared instance.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ValnoviaSDKModule_ProvideTrackSelectionFactoryFactory implements Provider {
  @Override
  public AdaptiveTrackSelection.Factory get() {
    return provideTrackSelectionFactory();
  }

  public static ValnoviaSDKModule_ProvideTrackSelectionFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdaptiveTrackSelection.Factory provideTrackSelectionFactory() {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.provideTrackSelectionFactory());
  }

  /**
   * JVM class initialisation makes creating this single instance thread-safe without explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final ValnoviaSDKModule_ProvideTrackSelectionFactoryFactory INSTANCE = new ValnoviaSDKModule_ProvideTrackSelectionFactoryFactory();
  }
}
