/*
 * Constructs a new MediaContentProvider on each get call from a MediaContentDataLayer and a Logger
 * taken from their providers. The data layer comes before the logger in the constructor, in create
 * and in the call.
 */
package au.com.calretec.qstreaming.home.data;

import au.com.calretec.qstreaming.common.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaContentProvider_Factory implements Factory<MediaContentProvider> {
  private final Provider<MediaContentDataLayer> mediaContentDataLayerProvider;

  private final Provider<Logger> loggerProvider;

  public MediaContentProvider_Factory(
      Provider<MediaContentDataLayer> mediaContentDataLayerProvider,
      Provider<Logger> loggerProvider) {
    this.mediaContentDataLayerProvider = mediaContentDataLayerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MediaContentProvider get() {
    // No setter injection follows, so the provider is complete as soon as it is constructed.
    return new MediaContentProvider(mediaContentDataLayerProvider.get(), loggerProvider.get());
  }

  public static Factory<MediaContentProvider> create(
      Provider<MediaContentDataLayer> mediaContentDataLayerProvider,
      Provider<Logger> loggerProvider) {
    return new MediaContentProvider_Factory(mediaContentDataLayerProvider, loggerProvider);
  }
}
