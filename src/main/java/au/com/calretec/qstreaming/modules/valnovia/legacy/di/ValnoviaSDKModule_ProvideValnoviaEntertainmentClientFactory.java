/*
 * Resolves a Context and an EnvironmentConfig and passes both to ValnoviaSDKModule.INSTANCE to
 * build a ValnoviaEntertainmentClient.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig;

import com.valnovia.android.entertainment.ValnoviaEntertainmentClient;

/**
 * Nothing here keeps a ValnoviaEntertainmentClient between calls. Every get() returns whatever the
 * module produces for the Context and EnvironmentConfig resolved at that moment.
 */
public final class ValnoviaSDKModule_ProvideValnoviaEntertainmentClientFactory implements Provider {
  private final Provider contextProvider;

  private final Provider environmentConfigProvider;

  @Override
  public ValnoviaEntertainmentClient get() {
    // The Context provider is called before the EnvironmentConfig provider, following Java's
    // left-to-right argument evaluation. The raw providers are cast at this point, so a mismatched
    // binding surfaces as ClassCastException only when get() runs.
    return provideValnoviaEntertainmentClient((Context) contextProvider.get(), (EnvironmentConfig) environmentConfigProvider.get());
  }

  public ValnoviaSDKModule_ProvideValnoviaEntertainmentClientFactory(Provider contextProvider,
      Provider environmentConfigProvider) {
    this.contextProvider = contextProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  public static ValnoviaSDKModule_ProvideValnoviaEntertainmentClientFactory create(
      Provider contextProvider, Provider environmentConfigProvider) {
    return new ValnoviaSDKModule_ProvideValnoviaEntertainmentClientFactory(contextProvider, environmentConfigProvider);
  }

  /**
   * The module's result passes through checkNotNull, so a null client fails here with
   * NullPointerException. The arguments themselves are forwarded without checks.
   */
  public static ValnoviaEntertainmentClient provideValnoviaEntertainmentClient(Context context,
      EnvironmentConfig environmentConfig) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.provideValnoviaEntertainmentClient(context, environmentConfig));
  }
}
