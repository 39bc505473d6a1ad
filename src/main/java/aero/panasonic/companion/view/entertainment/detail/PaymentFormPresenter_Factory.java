/*
 * Dagger factory for PaymentFormPresenter: get resolves the PayPerViewProvider and
 * AppConfiguration providers and passes them, in that order, to the constructor, giving a new
 * presenter on each call. create stores providers without resolving them, and
 * newPaymentFormPresenter builds directly from values.
 */
package aero.panasonic.companion.view.entertainment.detail;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.payperview.PayPerViewProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFormPresenter_Factory implements Factory<PaymentFormPresenter> {
  /**
   * Holds a Provider of PayPerViewProvider, not the value itself; it is resolved only in
   * provideInstance.
   */
  private final Provider<PayPerViewProvider> payPerViewProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public PaymentFormPresenter_Factory(
      Provider<PayPerViewProvider> payPerViewProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.payPerViewProvider = payPerViewProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public PaymentFormPresenter get() {
    return provideInstance(payPerViewProvider, appConfigurationProvider);
  }

  public static PaymentFormPresenter provideInstance(
      Provider<PayPerViewProvider> payPerViewProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new PaymentFormPresenter(payPerViewProvider.get(), appConfigurationProvider.get());
  }

  public static PaymentFormPresenter_Factory create(
      Provider<PayPerViewProvider> payPerViewProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new PaymentFormPresenter_Factory(payPerViewProvider, appConfigurationProvider);
  }

  public static PaymentFormPresenter newPaymentFormPresenter(
      PayPerViewProvider payPerViewProvider, AppConfiguration appConfiguration) {
    return new PaymentFormPresenter(payPerViewProvider, appConfiguration);
  }
}
