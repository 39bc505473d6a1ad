/*
 * Builds EnvironmentConfig for Dagger through its injecting constructor, so objects made here
 * always receive a ValnoVia parser. get() asks both the context provider and the parser provider
 * each time it runs.
 */
package au.com.calretec.qstreaming.common.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentConfig_Factory implements Factory<EnvironmentConfig> {

  private final Provider<Context> contextProvider;
  private final Provider<ValnoViaConfigParser> valnoViaConfigParserProvider;

  public EnvironmentConfig_Factory(
      Provider<Context> contextProvider, Provider<ValnoViaConfigParser> valnoViaConfigParserProvider) {
    this.contextProvider = contextProvider;
    this.valnoViaConfigParserProvider = valnoViaConfigParserProvider;
  }

  @Override
  public EnvironmentConfig get() {
    // get() keeps no instance: each call constructs a new EnvironmentConfig, so the lazily loaded
    // default environment belongs to that object alone.
    return new EnvironmentConfig(contextProvider.get(), valnoViaConfigParserProvider.get());
  }

  public static Factory<EnvironmentConfig> create(
      Provider<Context> contextProvider, Provider<ValnoViaConfigParser> valnoViaConfigParserProvider) {
    return new EnvironmentConfig_Factory(contextProvider, valnoViaConfigParserProvider);
  }
}
