/*
 * Builds the list of AbstractMediaFactory instances for Dagger from a Context and an
 * InflightParsingHelper. get resolves both providers, context first, and
 * proxyProvideMediaFactories passes them to AppModule.provideMediaFactories, throwing
 * NullPointerException if the module returns null. The null check covers only the list reference;
 * an empty list or null elements pass through unchecked.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.media.parsing.AbstractMediaFactory;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;

/**
 * Delegates to AppModule.provideMediaFactories; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideMediaFactoriesFactory implements Factory<List<? extends AbstractMediaFactory>> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<InflightParsingHelper> helperProvider;

  public AppModule_ProvideMediaFactoriesFactory(AppModule module, Provider<Context> contextProvider, Provider<InflightParsingHelper> helperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public List<? extends AbstractMediaFactory> get() {
    return provideInstance(module, contextProvider, helperProvider);
  }

  public static List<? extends AbstractMediaFactory> provideInstance(AppModule module, Provider<Context> contextProvider, Provider<InflightParsingHelper> helperProvider) {
    // Context is resolved before the helper, and both before the module method runs, so a failure
    // in either provider means no list is built.
    return proxyProvideMediaFactories(module, contextProvider.get(), helperProvider.get());
  }

  public static AppModule_ProvideMediaFactoriesFactory create(AppModule module, Provider<Context> contextProvider, Provider<InflightParsingHelper> helperProvider) {
    return new AppModule_ProvideMediaFactoriesFactory(module, contextProvider, helperProvider);
  }

  /**
   * Static path for callers that already hold both instances; it applies the same null check as
   * get.
   */
  public static List<? extends AbstractMediaFactory> proxyProvideMediaFactories(AppModule instance, Context context, InflightParsingHelper helper) {
    return Preconditions.checkNotNull(
        instance.provideMediaFactories(context, helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
