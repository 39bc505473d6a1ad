/*
 * Injects the same three setter dependencies as MediaContentCache_Factory into an existing
 * MediaContentCache, by calling the static BaseCache and TimedCache injector helpers.
 * SerializerUtil is not touched, since only the constructor receives it.
 */
package au.com.calretec.qstreaming.home.data;

import android.content.Context;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.caches.BaseCache_MembersInjector;
import au.com.calretec.qstreaming.common.data.caches.TimedCache_MembersInjector;
import au.com.calretec.qstreaming.common.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaContentCache_MembersInjector implements MembersInjector<MediaContentCache> {
  private final Provider<Logger> loggerProvider;

  private final Provider<EnvironmentConfig> environmentConfigProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor takes context before environment config while the fields are declared the
   * other way round; the assignments go by name, so the two are not swapped.
   */
  public MediaContentCache_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<Context> contextProvider,
      Provider<EnvironmentConfig> environmentConfigProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  public static MembersInjector<MediaContentCache> create(
      Provider<Logger> loggerProvider,
      Provider<Context> contextProvider,
      Provider<EnvironmentConfig> environmentConfigProvider) {
    return new MediaContentCache_MembersInjector(loggerProvider, contextProvider, environmentConfigProvider);
  }

  @Override
  public void injectMembers(MediaContentCache instance) {
    // Uses the same logger, context, config order as the factory, and takes a value from each
    // provider again on every call, so injecting twice may set different instances.
    BaseCache_MembersInjector.injectSetLogger(instance, loggerProvider.get());
    TimedCache_MembersInjector.injectSetContext(instance, contextProvider.get());
    TimedCache_MembersInjector.injectSetEnvironmentConfig(instance, environmentConfigProvider.get());
  }
}
