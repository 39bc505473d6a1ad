package au.com.calretec.qstreaming.base.common.config;

import W8.d_2;

import android.content.Context;

/**
 * Nothing is cached: each get reads the Context again and builds a new EnvironmentConfig.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EnvironmentConfig_Factory implements d_2 {
  private final d_2 contextProvider;

  public EnvironmentConfig_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvironmentConfig get() {
    // A dependency yielding a non-Context fails here with ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static EnvironmentConfig_Factory create(d_2 contextProvider) {
    return new EnvironmentConfig_Factory(contextProvider);
  }

  public static EnvironmentConfig newInstance(Context context) {
    return new EnvironmentConfig(context);
  }
}
