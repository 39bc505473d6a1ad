/*
 * Collects the six interceptors from their providers and passes them to
 * InstrumentedOkModule.interceptors, which fixes their order in the returned list. The fields hold
 * raw providers, and get() casts each value to the type the module method expects. A provider
 * bound to the wrong type therefore fails with a ClassCastException when get() runs, not when the
 * factory is created.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

import com.valnovia.android.entertainment.network.CurrencyInterceptor;
import com.valnovia.android.entertainment.network.LanguageInterceptor;
import com.valnovia.android.entertainment.network.OnboardGroundInterceptor;
import com.valnovia.android.entertainment.network.OnboardHeaderInterceptor;
import com.valnovia.android.entertainment.network.OnboardSessionInterceptor;

import java.util.List;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class InstrumentedOkModule_InterceptorsFactory implements Factory<List<Interceptor>> {
  /**
   * Supplies the first interceptor in the list; the fields follow the parameter order of the
   * module method.
   */
  private final Provider onboardGroundInterceptorProvider;

  private final Provider onboardHeaderInterceptorProvider;

  private final Provider loggingInterceptorProvider;

  /**
   * Named after the module's sessionInterceptor method, though the matching parameter of the
   * module's interceptors method is named onboardSessionInterceptor.
   */
  private final Provider sessionInterceptorProvider;

  private final Provider languageInterceptorProvider;

  private final Provider currencyInterceptorProvider;

  /**
   * The arguments are positional and untyped, so swapping two providers still compiles but fails
   * at the cast in get().
   */
  public InstrumentedOkModule_InterceptorsFactory(Provider onboardGroundInterceptorProvider, Provider onboardHeaderInterceptorProvider, Provider loggingInterceptorProvider, Provider sessionInterceptorProvider, Provider languageInterceptorProvider, Provider currencyInterceptorProvider) {
    this.onboardGroundInterceptorProvider = onboardGroundInterceptorProvider;
    this.onboardHeaderInterceptorProvider = onboardHeaderInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.currencyInterceptorProvider = currencyInterceptorProvider;
  }

  @Override
  public List<Interceptor> get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // ground, header, logging, session, language, currency, and the list comes out in that same
    // order.
    return interceptors((OnboardGroundInterceptor) onboardGroundInterceptorProvider.get(), (OnboardHeaderInterceptor) onboardHeaderInterceptorProvider.get(), (HttpLoggingInterceptor) loggingInterceptorProvider.get(), (OnboardSessionInterceptor) sessionInterceptorProvider.get(), (LanguageInterceptor) languageInterceptorProvider.get(), (CurrencyInterceptor) currencyInterceptorProvider.get());
  }

  public static InstrumentedOkModule_InterceptorsFactory create(Provider onboardGroundInterceptorProvider, Provider onboardHeaderInterceptorProvider, Provider loggingInterceptorProvider, Provider sessionInterceptorProvider, Provider languageInterceptorProvider, Provider currencyInterceptorProvider) {
    // Only wraps the providers; no interceptor is requested until get() is called.
    return new InstrumentedOkModule_InterceptorsFactory(onboardGroundInterceptorProvider, onboardHeaderInterceptorProvider, loggingInterceptorProvider, sessionInterceptorProvider, languageInterceptorProvider, currencyInterceptorProvider);
  }

  public static List<Interceptor> interceptors(OnboardGroundInterceptor onboardGroundInterceptor, OnboardHeaderInterceptor onboardHeaderInterceptor, HttpLoggingInterceptor loggingInterceptor, OnboardSessionInterceptor onboardSessionInterceptor, LanguageInterceptor languageInterceptor, CurrencyInterceptor currencyInterceptor) {
    // The module returns the result of Arrays.asList, which cannot be null, so this check only
    // enforces the non-null contract; callers get a fixed-size list that rejects add and remove.
    return Preconditions.checkNotNullFromProvides(InstrumentedOkModule.interceptors(onboardGroundInterceptor, onboardHeaderInterceptor, loggingInterceptor, onboardSessionInterceptor, languageInterceptor, currencyInterceptor));
  }
}
