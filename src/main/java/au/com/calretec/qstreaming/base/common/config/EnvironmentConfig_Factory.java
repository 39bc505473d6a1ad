/*
 * Dagger factory that builds a new EnvironmentConfig on every get call, using the Context supplied
 * by the held provider.
 */
package au.com.calretec.qstreaming.base.common.config;

import dagger.internal.Provider;

import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EnvironmentConfig_Factory implements Provider {
  private final Provider contextProvider;

  public EnvironmentConfig_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvironmentConfig get() {
    // The raw provider is cast to Context, so one wired to another type fails here with
    // ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static EnvironmentConfig_Factory create(Provider contextProvider) {
    return new EnvironmentConfig_Factory(contextProvider);
  }

  public static EnvironmentConfig newInstance(Context context) {
    return new EnvironmentConfig(context);
  }
}
