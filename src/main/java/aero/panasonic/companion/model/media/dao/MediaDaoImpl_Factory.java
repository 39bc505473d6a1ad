/*
 * Supplies MediaDaoImpl objects from five providers: the metadata provider, filter manager, image
 * helper, Android Context and parsing helper. get() passes all five to provideInstance(), which
 * resolves each once, in constructor order, and builds the DAO. create() gathers the providers
 * into a factory, and newMediaDaoImpl() builds from ready objects. Each build costs five provider
 * lookups, and MediaDaoImpl's constructor then builds its own list of media factories from the
 * Context and parsing helper.
 */
package aero.panasonic.companion.model.media.dao;

import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.media.parsing.MetadataProvider;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MediaDaoImpl on each get(); whoever holds this factory decides whether to share one.
 */
public final class MediaDaoImpl_Factory implements Factory<MediaDaoImpl> {
  /**
   * The fields hold providers, not objects, and are resolved only when a DAO is built, so making
   * the factory creates no dependency.
   */
  private final Provider<MetadataProvider> metadataProviderProvider;

  private final Provider<FilterManager> filterManagerProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InflightParsingHelper> inflightParsingHelperProvider;

  public MediaDaoImpl_Factory(Provider<MetadataProvider> metadataProviderProvider, Provider<FilterManager> filterManagerProvider, Provider<ImageHelper> imageHelperProvider, Provider<Context> contextProvider, Provider<InflightParsingHelper> inflightParsingHelperProvider) {
    this.metadataProviderProvider = metadataProviderProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.contextProvider = contextProvider;
    this.inflightParsingHelperProvider = inflightParsingHelperProvider;
  }

  @Override
  public MediaDaoImpl get() {
    return provideInstance(metadataProviderProvider, filterManagerProvider, imageHelperProvider, contextProvider, inflightParsingHelperProvider);
  }

  public static MediaDaoImpl provideInstance(Provider<MetadataProvider> metadataProviderProvider, Provider<FilterManager> filterManagerProvider, Provider<ImageHelper> imageHelperProvider, Provider<Context> contextProvider, Provider<InflightParsingHelper> inflightParsingHelperProvider) {
    // Each provider's get() may return a shared object or a fresh one. Whether two DAOs share a
    // FilterManager, for example, depends only on that provider.
    return new MediaDaoImpl(metadataProviderProvider.get(), filterManagerProvider.get(), imageHelperProvider.get(), contextProvider.get(), inflightParsingHelperProvider.get());
  }

  public static MediaDaoImpl_Factory create(Provider<MetadataProvider> metadataProviderProvider, Provider<FilterManager> filterManagerProvider, Provider<ImageHelper> imageHelperProvider, Provider<Context> contextProvider, Provider<InflightParsingHelper> inflightParsingHelperProvider) {
    return new MediaDaoImpl_Factory(metadataProviderProvider, filterManagerProvider, imageHelperProvider, contextProvider, inflightParsingHelperProvider);
  }

  public static MediaDaoImpl newMediaDaoImpl(MetadataProvider metadataProvider, FilterManager filterManager, ImageHelper imageHelper, Context context, InflightParsingHelper inflightParsingHelper) {
    return new MediaDaoImpl(metadataProvider, filterManager, imageHelper, context, inflightParsingHelper);
  }
}
