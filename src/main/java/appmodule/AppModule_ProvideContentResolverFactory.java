/*
 * Supplies the ContentResolver of the graph's Context through AppModule.provideContentResolver.
 */
package appmodule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import android.content.ContentResolver;

/**
 * This delegates to AppModule.provideContentResolver. The context is read again on every get.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideContentResolverFactory implements Provider {
  // The provider is raw, so get() casts its result to Context. A provider of any other type fails
  // with ClassCastException at that point.
  private final Provider contextProvider;

  public AppModule_ProvideContentResolverFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Each call gives a new factory around the given provider. Unlike the factories without
  // arguments, no instance is shared.
  public static AppModule_ProvideContentResolverFactory create(Provider contextProvider) {
    return new AppModule_ProvideContentResolverFactory(contextProvider);
  }
  @Override
  public ContentResolver get() {
    return provideContentResolver((Context) contextProvider.get());
  }

  // Can be called without a factory instance. It throws if the module returns null.
  public static ContentResolver provideContentResolver(Context context) {
    return (ContentResolver) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentResolver(context));
  }
}
