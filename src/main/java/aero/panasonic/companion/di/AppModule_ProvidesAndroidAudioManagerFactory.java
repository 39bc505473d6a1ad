/*
 * Supplies an android.media.AudioManager that the module produces from a Context. get() resolves
 * the Context provider through provideInstance and passes the value to
 * proxyProvidesAndroidAudioManager, which throws NullPointerException when the module returns
 * null.
 */
package aero.panasonic.companion.di;

import android.content.Context;
import android.media.AudioManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesAndroidAudioManager; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesAndroidAudioManagerFactory implements Factory<AudioManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAndroidAudioManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    return provideInstance(module, contextProvider);
  }

  public static AudioManager provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is requested anew on every call rather than captured when the factory is built.
    return proxyProvidesAndroidAudioManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesAndroidAudioManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesAndroidAudioManagerFactory(module, contextProvider);
  }

  /**
   * A null manager from the module is rejected here instead of reaching the caller.
   */
  public static AudioManager proxyProvidesAndroidAudioManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providesAndroidAudioManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
