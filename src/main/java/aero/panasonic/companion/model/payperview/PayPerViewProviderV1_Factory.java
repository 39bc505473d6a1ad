/*
 * Supplies PayPerViewProviderV1 objects through Dagger's Factory interface from providers of a
 * background Executor, a UiExecutor and the AppConfiguration. The factory itself stores only
 * providers. get() routes through provideInstance, which resolves all three and constructs the
 * object, while newPayPerViewProviderV1 takes already resolved values.
 */
package aero.panasonic.companion.model.payperview;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new PayPerViewProviderV1 on each get(); whoever holds this factory decides whether to share one.
 */
public final class PayPerViewProviderV1_Factory implements Factory<PayPerViewProviderV1> {
  /**
   * Typed as a plain Executor, so the binding graph decides which executor fills this slot; the
   * name only records its role here.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public PayPerViewProviderV1_Factory(Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public PayPerViewProviderV1 get() {
    return provideInstance(backgroundExecutorProvider, uiExecutorProvider, appConfigurationProvider);
  }

  /**
   * The arguments go in a fixed order, background executor, then UI executor, then configuration,
   * matching the constructor's parameter order.
   */
  public static PayPerViewProviderV1 provideInstance(Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new PayPerViewProviderV1(backgroundExecutorProvider.get(), uiExecutorProvider.get(), appConfigurationProvider.get());
  }

  /**
   * Holds the providers without calling them, so building the factory resolves no dependency.
   */
  public static PayPerViewProviderV1_Factory create(Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new PayPerViewProviderV1_Factory(backgroundExecutorProvider, uiExecutorProvider, appConfigurationProvider);
  }

  public static PayPerViewProviderV1 newPayPerViewProviderV1(Executor backgroundExecutor, UiExecutor uiExecutor, AppConfiguration appConfiguration) {
    return new PayPerViewProviderV1(backgroundExecutor, uiExecutor, appConfiguration);
  }
}
