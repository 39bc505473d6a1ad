/*
 * Supplies a PowerManagerProvider built on the graph's Context through
 * AppModule.providePowerManagerProvider.
 */
package appmodule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import app.ife.PowerManagerProvider;

/**
 * This delegates to AppModule.providePowerManagerProvider. The context is read again on every get.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidePowerManagerProviderFactory implements Provider {
  // The provider is raw, so get() casts its result to Context.
  private final Provider contextProvider;

  public AppModule_ProvidePowerManagerProviderFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidePowerManagerProviderFactory create(Provider contextProvider) {
    return new AppModule_ProvidePowerManagerProviderFactory(contextProvider);
  }
  @Override
  public PowerManagerProvider get() {
    // Each get wraps the context in a new PowerManagerProvider. Battery saver is checked only when
    // isPowerSaveMode is called, so the answer is current and not fixed at injection time.
    return providePowerManagerProvider((Context) contextProvider.get());
  }

  // Throws if the module returns null.
  public static PowerManagerProvider providePowerManagerProvider(Context context) {
    return (PowerManagerProvider) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePowerManagerProvider(context));
  }
}
