/*
 * Builds a MediaContentDataLayer purely by constructor injection from six providers: logger,
 * serializer, cache, service manager, content service and metadata mapper. Each get call creates a
 * new data layer and asks every provider once. The constructor, create and this constructor share
 * one argument order, and changing it in one place without the others would pass a provider into
 * the wrong slot.
 */
package au.com.calretec.qstreaming.home.data;

import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.SerializerUtil;
import au.com.calretec.qstreaming.common.network.services.ServiceManager;
import au.com.calretec.qstreaming.home.network.MediaContentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaContentDataLayer_Factory implements Factory<MediaContentDataLayer> {
  private final Provider<Logger> loggerProvider;

  private final Provider<SerializerUtil> serializerUtilProvider;

  private final Provider<MediaContentCache> mediaContentCacheProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<MediaContentService> mediaContentServiceProvider;

  private final Provider<EntertainmentMetadataMapper> metadataMapperProvider;

  /**
   * Parameters are stored one to one in their fields; no provider is called until get runs.
   */
  public MediaContentDataLayer_Factory(
      Provider<Logger> loggerProvider,
      Provider<SerializerUtil> serializerUtilProvider,
      Provider<MediaContentCache> mediaContentCacheProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<MediaContentService> mediaContentServiceProvider,
      Provider<EntertainmentMetadataMapper> metadataMapperProvider) {
    this.loggerProvider = loggerProvider;
    this.serializerUtilProvider = serializerUtilProvider;
    this.mediaContentCacheProvider = mediaContentCacheProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.mediaContentServiceProvider = mediaContentServiceProvider;
    this.metadataMapperProvider = metadataMapperProvider;
  }

  @Override
  public MediaContentDataLayer get() {
    // Java evaluates arguments left to right, so the logger is fetched first and the metadata
    // mapper last. No null check is needed here, unlike the module factories, because a
    // constructor call never yields null.
    return new MediaContentDataLayer(loggerProvider.get(), serializerUtilProvider.get(), mediaContentCacheProvider.get(), serviceManagerProvider.get(), mediaContentServiceProvider.get(), metadataMapperProvider.get());
  }

  public static Factory<MediaContentDataLayer> create(
      Provider<Logger> loggerProvider,
      Provider<SerializerUtil> serializerUtilProvider,
      Provider<MediaContentCache> mediaContentCacheProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<MediaContentService> mediaContentServiceProvider,
      Provider<EntertainmentMetadataMapper> metadataMapperProvider) {
    // Static entry point taking the six providers in the same order as the constructor.
    return new MediaContentDataLayer_Factory(loggerProvider, serializerUtilProvider, mediaContentCacheProvider, serviceManagerProvider, mediaContentServiceProvider, metadataMapperProvider);
  }
}
