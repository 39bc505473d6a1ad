/*
 * Builds the DestinationDao for Dagger from a Context. get resolves the Context via
 * contextProvider, then proxyProvideDestinationDao passes it to AppModule.provideDestinationDao
 * and rejects a null result with NullPointerException.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.destination.DestinationDao;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.provideDestinationDao; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideDestinationDaoFactory implements Factory<DestinationDao> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDestinationDaoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DestinationDao get() {
    return provideInstance(module, contextProvider);
  }

  public static DestinationDao provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is fetched before the module method runs, so a failing Context provider stops
    // the call before any DAO is built.
    return proxyProvideDestinationDao(module, contextProvider.get());
  }

  public static AppModule_ProvideDestinationDaoFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDestinationDaoFactory(module, contextProvider);
  }

  /**
   * Static entry that takes an already-resolved Context, letting callers skip the Provider step
   * while keeping the same null check.
   */
  public static DestinationDao proxyProvideDestinationDao(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideDestinationDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
