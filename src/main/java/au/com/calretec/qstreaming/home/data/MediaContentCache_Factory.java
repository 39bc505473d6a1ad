package au.com.calretec.qstreaming.home.data;

import android.content.Context;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.caches.BaseCache_MembersInjector;
import au.com.calretec.qstreaming.common.data.caches.TimedCache_MembersInjector;
import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.SerializerUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MediaContentCache in two stages: the constructor receives only a SerializerUtil, then
 * setters receive a Logger through the BaseCache injector and a Context and EnvironmentConfig
 * through the TimedCache injector. Every get call creates a new cache and calls all four providers
 * once. Because setters run after construction, the object is fully set up only when get returns.
 */
public final class MediaContentCache_Factory implements Factory<MediaContentCache> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentConfig> environmentConfigProvider;

  private final Provider<SerializerUtil> serializerUtilProvider;

  /**
   * The parameter order here (serializer, logger, context, config) differs from the field order,
   * and create follows this parameter order, so callers must pass serializerUtilProvider first.
   */
  public MediaContentCache_Factory(
      Provider<SerializerUtil> serializerUtilProvider,
      Provider<Logger> loggerProvider,
      Provider<Context> contextProvider,
      Provider<EnvironmentConfig> environmentConfigProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.environmentConfigProvider = environmentConfigProvider;
    this.serializerUtilProvider = serializerUtilProvider;
  }

  @Override
  public MediaContentCache get() {
    // Only SerializerUtil goes into the constructor; the logger, context and environment config
    // stay unset until the calls below, so the constructor must not use them.
    MediaContentCache instance = newMediaContentCache(serializerUtilProvider.get());
    // The setters run in a fixed order: logger, then context, then environment config.
    BaseCache_MembersInjector.injectSetLogger(instance, loggerProvider.get());
    TimedCache_MembersInjector.injectSetContext(instance, contextProvider.get());
    TimedCache_MembersInjector.injectSetEnvironmentConfig(instance, environmentConfigProvider.get());
    return instance;
  }

  public static Factory<MediaContentCache> create(
      Provider<SerializerUtil> serializerUtilProvider,
      Provider<Logger> loggerProvider,
      Provider<Context> contextProvider,
      Provider<EnvironmentConfig> environmentConfigProvider) {
    return new MediaContentCache_Factory(serializerUtilProvider, loggerProvider, contextProvider, environmentConfigProvider);
  }

  /**
   * Static constructor call shared with get; it takes only the serializer.
   */
  public static MediaContentCache newMediaContentCache(SerializerUtil serializerUtil) {
    return new MediaContentCache(serializerUtil);
  }
}
