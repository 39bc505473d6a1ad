/*
 * Builds EntertainmentMediaDetailCache objects for Dagger. The serializer goes into the
 * constructor, and then the logger, context and environment config are set through the BaseCache
 * and TimedCache member injectors. The four providers are kept from construction and each one is
 * asked for a value on every get() call, so every call yields a new cache object.
 * newEntertainmentMediaDetailCache skips the setter step entirely.
 */
package au.com.calretec.qstreaming.programdetails.data;

import android.content.Context;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.caches.BaseCache_MembersInjector;
import au.com.calretec.qstreaming.common.data.caches.TimedCache_MembersInjector;
import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.SerializerUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntertainmentMediaDetailCache_Factory implements Factory<EntertainmentMediaDetailCache> {
  private final Provider<SerializerUtil> serializerUtilProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentConfig> environmentConfigProvider;

  public EntertainmentMediaDetailCache_Factory(Provider<SerializerUtil> serializerUtilProvider, Provider<Logger> loggerProvider, Provider<Context> contextProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
    this.serializerUtilProvider = serializerUtilProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public EntertainmentMediaDetailCache get() {  
    // Only the serializer is a constructor argument. The other three dependencies are applied
    // afterwards by setters, so from this line until the return the cache exists without a logger,
    // context or environment config.
    EntertainmentMediaDetailCache instance = new EntertainmentMediaDetailCache(serializerUtilProvider.get());
    // The logger is set through BaseCache's injector and the context and environment config
    // through TimedCache's. All three are set before the instance is returned, so callers of get()
    // never receive a partly filled cache.
    BaseCache_MembersInjector.injectSetLogger(instance, loggerProvider.get());
    TimedCache_MembersInjector.injectSetContext(instance, contextProvider.get());
    TimedCache_MembersInjector.injectSetEnvironmentConfig(instance, environmentConfigProvider.get());
    return instance;
  }

  public static Factory<EntertainmentMediaDetailCache> create(Provider<SerializerUtil> serializerUtilProvider, Provider<Logger> loggerProvider, Provider<Context> contextProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
    return new EntertainmentMediaDetailCache_Factory(serializerUtilProvider, loggerProvider, contextProvider, environmentConfigProvider);
  }

  /**
   * Constructs the cache with the serializer alone and sets nothing else. A caller that uses this
   * must supply the logger, context and environment config some other way, for example through
   * EntertainmentMediaDetailCache_MembersInjector.
   */
  public static EntertainmentMediaDetailCache newEntertainmentMediaDetailCache(SerializerUtil serializerUtil) {  
    return new EntertainmentMediaDetailCache(serializerUtil);
  }
}
