/*
 * Supplies this app's own PackageInfo through AppModule.providePackageInfo.
 */
package appmodule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * This delegates to AppModule.providePackageInfo. The context is read again on every get.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidePackageInfoFactory implements Provider {
  // The provider is raw, so get() casts its result to Context.
  private final Provider contextProvider;

  public AppModule_ProvidePackageInfoFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidePackageInfoFactory create(Provider contextProvider) {
    return new AppModule_ProvidePackageInfoFactory(contextProvider);
  }
  @Override
  public PackageInfo get() {
    // Each get asks PackageManager again for the app's own package, with flags 0. The result
    // reflects what is installed at that moment.
    return providePackageInfo((Context) contextProvider.get());
  }

  // Throws through checkNotNullFromProvides if the module returns null.
  public static PackageInfo providePackageInfo(Context context) {
    return (PackageInfo) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePackageInfo(context));
  }
}
