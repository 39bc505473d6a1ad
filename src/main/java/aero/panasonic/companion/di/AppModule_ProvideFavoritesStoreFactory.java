/*
 * Builds the FavoritesStore for Dagger from an ObjectMapper, a FilterManager and a Context. get
 * passes its three providers to provideInstance, which resolves them and calls
 * proxyProvideFavoritesStore, which in turn calls AppModule.provideFavoritesStore and throws
 * NullPointerException on a null result. Nothing but the module and providers is kept between
 * calls, so each get runs the module method again.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.favorites.FavoritesStore;
import aero.panasonic.companion.model.media.filter.FilterManager;
import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.provideFavoritesStore; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideFavoritesStoreFactory implements Factory<FavoritesStore> {
  private final AppModule module;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<FilterManager> filterManagerProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideFavoritesStoreFactory(AppModule module, Provider<ObjectMapper> mapperProvider, Provider<FilterManager> filterManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesStore get() {
    return provideInstance(module, mapperProvider, filterManagerProvider, contextProvider);
  }

  public static FavoritesStore provideInstance(AppModule module, Provider<ObjectMapper> mapperProvider, Provider<FilterManager> filterManagerProvider, Provider<Context> contextProvider) {
    // Java evaluates arguments left to right, so the mapper is resolved first, then the filter
    // manager, then the context; if one provider throws, the later ones are not asked and the
    // module is never called.
    return proxyProvideFavoritesStore(module, mapperProvider.get(), filterManagerProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideFavoritesStoreFactory create(AppModule module, Provider<ObjectMapper> mapperProvider, Provider<FilterManager> filterManagerProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideFavoritesStoreFactory(module, mapperProvider, filterManagerProvider, contextProvider);
  }

  public static FavoritesStore proxyProvideFavoritesStore(AppModule instance, ObjectMapper mapper, FilterManager filterManager, Context context) {
    return Preconditions.checkNotNull(
        instance.provideFavoritesStore(mapper, filterManager, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
