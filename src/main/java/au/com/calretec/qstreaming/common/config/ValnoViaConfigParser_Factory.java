/*
 * Builds ValnoViaConfigParser for Dagger by setter injection. get() creates the parser with its
 * no-argument constructor, then hands it a logger and a context through the members injector's
 * static helpers before returning it.
 */
package au.com.calretec.qstreaming.common.config;

import android.content.Context;

import au.com.calretec.qstreaming.common.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValnoViaConfigParser_Factory implements Factory<ValnoViaConfigParser> {

  private final Provider<Logger> loggerProvider;
  private final Provider<Context> contextProvider;

  public ValnoViaConfigParser_Factory(
      Provider<Logger> loggerProvider, Provider<Context> contextProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ValnoViaConfigParser get() {
    // The parser starts bare, with no logger or context until both setter calls below finish.
    // Callers only receive it after both are set.
    ValnoViaConfigParser instance = newValnoViaConfigParser();
    ValnoViaConfigParser_MembersInjector.injectSetLogger(instance, loggerProvider.get());
    ValnoViaConfigParser_MembersInjector.injectSetContext(instance, contextProvider.get());
    return instance;
  }

  public static Factory<ValnoViaConfigParser> create(
      Provider<Logger> loggerProvider, Provider<Context> contextProvider) {
    return new ValnoViaConfigParser_Factory(loggerProvider, contextProvider);
  }

  public static ValnoViaConfigParser newValnoViaConfigParser() {
    return new ValnoViaConfigParser();
  }
}
