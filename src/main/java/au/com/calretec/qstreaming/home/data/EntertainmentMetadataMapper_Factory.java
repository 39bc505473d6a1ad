/*
 * Creates an EntertainmentMetadataMapper with its no-argument constructor, then sets a Logger
 * through setLogger, so the mapper is complete only once get returns. Each get call builds a new
 * mapper.
 */
package au.com.calretec.qstreaming.home.data;

import au.com.calretec.qstreaming.common.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntertainmentMetadataMapper_Factory implements Factory<EntertainmentMetadataMapper> {
  private final Provider<Logger> loggerProvider;

  public EntertainmentMetadataMapper_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EntertainmentMetadataMapper get() {
    EntertainmentMetadataMapper instance = newEntertainmentMetadataMapper();
    // Setter injection runs after construction, so the mapper's constructor cannot rely on the
    // logger being set.
    EntertainmentMetadataMapper_MembersInjector.injectSetLogger(instance, loggerProvider.get());
    return instance;
  }

  public static Factory<EntertainmentMetadataMapper> create(Provider<Logger> loggerProvider) {
    return new EntertainmentMetadataMapper_Factory(loggerProvider);
  }

  public static EntertainmentMetadataMapper newEntertainmentMetadataMapper() {
    // Shared constructor call used by get.
    return new EntertainmentMetadataMapper();
  }
}
