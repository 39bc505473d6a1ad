/*
 * Fills in the Logger on an EntertainmentMetadataMapper that already exists. The static
 * injectSetLogger is also called by EntertainmentMetadataMapper_Factory, so both paths set the
 * logger the same way.
 */
package au.com.calretec.qstreaming.home.data;

import au.com.calretec.qstreaming.common.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntertainmentMetadataMapper_MembersInjector implements MembersInjector<EntertainmentMetadataMapper> {
  private final Provider<Logger> loggerProvider;

  public EntertainmentMetadataMapper_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<EntertainmentMetadataMapper> create(Provider<Logger> loggerProvider) {
    return new EntertainmentMetadataMapper_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(EntertainmentMetadataMapper instance) {
    // A Logger is taken from the provider again on every injectMembers call.
    injectSetLogger(instance, loggerProvider.get());
  }

  public static void injectSetLogger(EntertainmentMetadataMapper instance, Logger logger) {
    instance.setLogger(logger);
  }
}
