/*
 * Applies setter injection to an already created ValnoViaConfigParser. injectMembers fetches a
 * logger and a context from the stored providers and passes them through the static helpers, which
 * the parser factory also calls directly.
 */
package au.com.calretec.qstreaming.common.config;

import android.content.Context;

import au.com.calretec.qstreaming.common.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValnoViaConfigParser_MembersInjector implements MembersInjector<ValnoViaConfigParser> {

  private final Provider<Logger> loggerProvider;
  private final Provider<Context> contextProvider;

  public ValnoViaConfigParser_MembersInjector(
      Provider<Logger> loggerProvider, Provider<Context> contextProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each create() call builds a separate injector around the given providers.
   */
  public static MembersInjector<ValnoViaConfigParser> create(
      Provider<Logger> loggerProvider, Provider<Context> contextProvider) {
    return new ValnoViaConfigParser_MembersInjector(loggerProvider, contextProvider);
  }

  @Override
  public void injectMembers(ValnoViaConfigParser instance) {
    // Logger first, then context, matching ValnoViaConfigParser_Factory.get(). Each call asks both
    // providers again.
    injectSetLogger(instance, loggerProvider.get());
    injectSetContext(instance, contextProvider.get());
  }

  /**
   * Static, so the factory can set a dependency without building an injector. It only forwards the
   * value to the parser's setter.
   */
  public static void injectSetLogger(ValnoViaConfigParser instance, Logger logger) {
    instance.setLogger(logger);
  }

  public static void injectSetContext(ValnoViaConfigParser instance, Context context) {
    instance.setContext(context);
  }
}
