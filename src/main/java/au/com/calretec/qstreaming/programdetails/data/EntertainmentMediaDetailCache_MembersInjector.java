/*
 * Sets the logger, context and environment config on an EntertainmentMediaDetailCache that already
 * exists, using the same BaseCache and TimedCache setter helpers the factory calls after
 * construction. It never touches the serializer, which only the constructor takes, so it fits a
 * cache made by newEntertainmentMediaDetailCache or built outside the factory.
 */
package au.com.calretec.qstreaming.programdetails.data;

import android.content.Context;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.caches.BaseCache_MembersInjector;
import au.com.calretec.qstreaming.common.data.caches.TimedCache_MembersInjector;
import au.com.calretec.qstreaming.common.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntertainmentMediaDetailCache_MembersInjector implements MembersInjector<EntertainmentMediaDetailCache> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentConfig> environmentConfigProvider;

  public EntertainmentMediaDetailCache_MembersInjector(Provider<Logger> loggerProvider, Provider<Context> contextProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public void injectMembers(EntertainmentMediaDetailCache instance) {  
    BaseCache_MembersInjector.injectSetLogger(instance, loggerProvider.get());
    TimedCache_MembersInjector.injectSetContext(instance, contextProvider.get());
    TimedCache_MembersInjector.injectSetEnvironmentConfig(instance, environmentConfigProvider.get());
  } 

  public static MembersInjector<EntertainmentMediaDetailCache> create(Provider<Logger> loggerProvider, Provider<Context> contextProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
    return new EntertainmentMediaDetailCache_MembersInjector(loggerProvider, contextProvider, environmentConfigProvider);
  }
}
