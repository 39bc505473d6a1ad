/*
 * Creates the FavoritesDatabase binding from an Android Context. get delegates to provideInstance,
 * which reads the Context from its Provider and hands it to AppModule.providesFavoritesDatabase
 * through the proxy method.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.favorites.v2.FavoritesDatabase;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesFavoritesDatabase; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesFavoritesDatabaseFactory implements Factory<FavoritesDatabase> {
  private final AppModule module;

  /**
   * The factory keeps only this Provider, not a Context, and queries it once per get call.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesFavoritesDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static FavoritesDatabase provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxyProvidesFavoritesDatabase(module, contextProvider.get());
  }

  /**
   * Static entry point for wiring this factory. Nothing is resolved until get is called.
   */
  public static AppModule_ProvidesFavoritesDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesFavoritesDatabaseFactory(module, contextProvider);
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException with the message shown.
   */
  public static FavoritesDatabase proxyProvidesFavoritesDatabase(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providesFavoritesDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
