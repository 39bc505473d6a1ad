/*
 * Fills the setter-injected members of a MediaContentService that already exists. It uses the same
 * three calls that MediaContentService_Factory.get() makes after construction, but leaves out the
 * Logger, which only the constructor takes.
 */
package au.com.calretec.qstreaming.home.network;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.network.SerializerUtil;
import au.com.calretec.qstreaming.common.network.services.BaseService_MembersInjector;
import au.com.calretec.qstreaming.common.network.services.NetworkService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaContentService_MembersInjector
    implements MembersInjector<MediaContentService> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<EnvironmentConfig> environmentConfigProvider;

  private final Provider<SerializerUtil> serializerUtilProvider;

  public MediaContentService_MembersInjector(
      Provider<NetworkService> networkServiceProvider,
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<SerializerUtil> serializerUtilProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.environmentConfigProvider = environmentConfigProvider;
    this.serializerUtilProvider = serializerUtilProvider;
  }

  public static MembersInjector<MediaContentService> create(
      Provider<NetworkService> networkServiceProvider,
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<SerializerUtil> serializerUtilProvider) {
    return new MediaContentService_MembersInjector(
        networkServiceProvider, environmentConfigProvider, serializerUtilProvider);
  }

  /**
   * Runs the BaseService inject methods before this class's own setter, in the same order
   * MediaContentService_Factory.get() uses. Each provider is asked for a value once per call.
   */
  @Override
  public void injectMembers(MediaContentService instance) {
    BaseService_MembersInjector.injectSetNetworkService(instance, networkServiceProvider.get());
    BaseService_MembersInjector.injectSetEnvironmentConfig(
        instance, environmentConfigProvider.get());
    injectSetSerializer(instance, serializerUtilProvider.get());
  }

  /**
   * Public and static, so MediaContentService_Factory can reuse it without creating an injector.
   * It only forwards to setSerializer and does no null check of its own.
   */
  public static void injectSetSerializer(
      MediaContentService instance, SerializerUtil serializer) {
    instance.setSerializer(serializer);
  }
}
