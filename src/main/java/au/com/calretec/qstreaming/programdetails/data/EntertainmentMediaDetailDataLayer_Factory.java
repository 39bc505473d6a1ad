/*
 * Assembles EntertainmentMediaDetailDataLayer from six dependencies: the detail cache, the media
 * content service, the service manager, the metadata mapper, a logger and the serializer. All of
 * them pass through the constructor, so unlike the cache and view-model factories there is no
 * setter step, and the object is complete once it is built. Each get() asks all six providers once
 * and returns a new data layer. Whether two data layers share one cache depends on what
 * cacheProvider returns.
 */
package au.com.calretec.qstreaming.programdetails.data;

import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.SerializerUtil;
import au.com.calretec.qstreaming.common.network.services.ServiceManager;
import au.com.calretec.qstreaming.home.data.EntertainmentMetadataMapper;
import au.com.calretec.qstreaming.home.network.MediaContentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntertainmentMediaDetailDataLayer_Factory implements Factory<EntertainmentMediaDetailDataLayer> {
  /**
   * Typed to EntertainmentMediaDetailCache, the class that EntertainmentMediaDetailCache_Factory
   * in this package builds.
   */
  private final Provider<EntertainmentMediaDetailCache> cacheProvider;

  private final Provider<MediaContentService> serviceProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<EntertainmentMetadataMapper> metadataMapperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SerializerUtil> serializerUtilProvider;

  public EntertainmentMediaDetailDataLayer_Factory(Provider<EntertainmentMediaDetailCache> cacheProvider, Provider<MediaContentService> serviceProvider, Provider<ServiceManager> serviceManagerProvider, Provider<EntertainmentMetadataMapper> metadataMapperProvider, Provider<Logger> loggerProvider, Provider<SerializerUtil> serializerUtilProvider) {  
    this.cacheProvider = cacheProvider;
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.metadataMapperProvider = metadataMapperProvider;
    this.loggerProvider = loggerProvider;
    this.serializerUtilProvider = serializerUtilProvider;
  }

  @Override
  public EntertainmentMediaDetailDataLayer get() {  
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order, from the cache first to the serializer last. If a provider
    // throws, the build stops before the later providers are asked.
    return new EntertainmentMediaDetailDataLayer(cacheProvider.get(), serviceProvider.get(), serviceManagerProvider.get(), metadataMapperProvider.get(), loggerProvider.get(), serializerUtilProvider.get());
  }

  public static Factory<EntertainmentMediaDetailDataLayer> create(Provider<EntertainmentMediaDetailCache> cacheProvider, Provider<MediaContentService> serviceProvider, Provider<ServiceManager> serviceManagerProvider, Provider<EntertainmentMetadataMapper> metadataMapperProvider, Provider<Logger> loggerProvider, Provider<SerializerUtil> serializerUtilProvider) {  
    return new EntertainmentMediaDetailDataLayer_Factory(cacheProvider, serviceProvider, serviceManagerProvider, metadataMapperProvider, loggerProvider, serializerUtilProvider);
  }
}
