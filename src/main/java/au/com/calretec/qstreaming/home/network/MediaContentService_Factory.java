/*
 * Builds a MediaContentService in one call: get() hands a Logger to the constructor, then sets the
 * network service and environment config through BaseService_MembersInjector and the serializer
 * through MediaContentService_MembersInjector. The four providers are fixed when the factory is
 * created, and each get() asks every provider exactly once. Construction and setter injection are
 * therefore never split between callers.
 */
package au.com.calretec.qstreaming.home.network;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.SerializerUtil;
import au.com.calretec.qstreaming.common.network.services.BaseService_MembersInjector;
import au.com.calretec.qstreaming.common.network.services.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaContentService_Factory implements Factory<MediaContentService> {
  private final Provider<Logger> loggerProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<EnvironmentConfig> environmentConfigProvider;

  private final Provider<SerializerUtil> serializerUtilProvider;

  public MediaContentService_Factory(
      Provider<Logger> loggerProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<SerializerUtil> serializerUtilProvider) {
    this.loggerProvider = loggerProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.environmentConfigProvider = environmentConfigProvider;
    this.serializerUtilProvider = serializerUtilProvider;
  }

  /**
   * The BaseService inject methods run before the class's own serializer setter. The instance is
   * returned only after all three have been applied, so no caller receives one with those members
   * unset.
   */
  @Override
  public MediaContentService get() {
    MediaContentService instance = newMediaContentService(loggerProvider.get());
    BaseService_MembersInjector.injectSetNetworkService(instance, networkServiceProvider.get());
    BaseService_MembersInjector.injectSetEnvironmentConfig(
        instance, environmentConfigProvider.get());
    MediaContentService_MembersInjector.injectSetSerializer(
        instance, serializerUtilProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. The providers are stored without a null check, so a
   * null provider fails only when get() calls it.
   */
  public static Factory<MediaContentService> create(
      Provider<Logger> loggerProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<SerializerUtil> serializerUtilProvider) {
    return new MediaContentService_Factory(
        loggerProvider,
        networkServiceProvider,
        environmentConfigProvider,
        serializerUtilProvider);
  }

  public static MediaContentService newMediaContentService(Logger logger) {
    return new MediaContentService(logger);
  }
}
