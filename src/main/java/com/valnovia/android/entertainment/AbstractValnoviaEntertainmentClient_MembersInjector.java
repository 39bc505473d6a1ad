/*
 * Copies dependencies from seven javax.inject providers into the matching fields of an
 * AbstractValnoviaEntertainmentClient, as a Dagger MembersInjector. The constructor or create
 * stores the providers. injectMembers then calls get on each provider and passes the result to a
 * static setter that writes one field. The static setters can also be called on their own to
 * assign a single field without a provider. The injector holds nothing beyond the provider
 * references, so one instance can inject any number of clients.
 */
package com.valnovia.android.entertainment;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.valnovia.android.entertainment.event.RealTimeListener;
import com.valnovia.android.entertainment.network.CurrencyInterceptor;
import com.valnovia.android.entertainment.network.LanguageInterceptor;
import com.valnovia.android.entertainment.onboard.client.OnboardApiClient;
import com.valnovia.android.entertainment.player.analytics.PlayerEventsProcessor;
import com.valnovia.android.entertainment.util.VseLog;
import com.valnovia.android.stomp.StompClient;

import java.util.List;

/**
 * Sets the injectable fields of an AbstractValnoviaEntertainmentClient from seven providers. Each
 * field is assigned directly, so those fields must stay visible to this package.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractValnoviaEntertainmentClient_MembersInjector implements MembersInjector<AbstractValnoviaEntertainmentClient> {
  // Each provider field is final and set once in the constructor. get is called on it only when
  // injectMembers runs, never at construction.
  private final Provider<OnboardApiClient> onboardApiClientProvider;

  // Supplies the whole listener list. The setter stores that list object in the client rather than
  // adding entries to a list the client already holds.
  private final Provider<List<RealTimeListener>> realTimeListenersProvider;

  private final Provider<StompClient> stompClientProvider;

  private final Provider<LanguageInterceptor> languageInterceptorProvider;

  private final Provider<CurrencyInterceptor> currencyInterceptorProvider;

  private final Provider<VseLog> vseLogProvider;

  private final Provider<PlayerEventsProcessor> playerEventsProcessorProvider;

  public AbstractValnoviaEntertainmentClient_MembersInjector(
      Provider<OnboardApiClient> onboardApiClientProvider,
      Provider<List<RealTimeListener>> realTimeListenersProvider,
      Provider<StompClient> stompClientProvider,
      Provider<LanguageInterceptor> languageInterceptorProvider,
      Provider<CurrencyInterceptor> currencyInterceptorProvider,
      Provider<VseLog> vseLogProvider,
      Provider<PlayerEventsProcessor> playerEventsProcessorProvider) {
    this.onboardApiClientProvider = onboardApiClientProvider;
    this.realTimeListenersProvider = realTimeListenersProvider;
    this.stompClientProvider = stompClientProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.currencyInterceptorProvider = currencyInterceptorProvider;
    this.vseLogProvider = vseLogProvider;
    this.playerEventsProcessorProvider = playerEventsProcessorProvider;
  }

  // Equivalent to calling the constructor. Providers are stored as given with no null check, so a
  // null provider fails only when injectMembers calls get on it.
  public static MembersInjector<AbstractValnoviaEntertainmentClient> create(
      Provider<OnboardApiClient> onboardApiClientProvider,
      Provider<List<RealTimeListener>> realTimeListenersProvider,
      Provider<StompClient> stompClientProvider,
      Provider<LanguageInterceptor> languageInterceptorProvider,
      Provider<CurrencyInterceptor> currencyInterceptorProvider, Provider<VseLog> vseLogProvider,
      Provider<PlayerEventsProcessor> playerEventsProcessorProvider) {
    return new AbstractValnoviaEntertainmentClient_MembersInjector(onboardApiClientProvider, realTimeListenersProvider, stompClientProvider, languageInterceptorProvider, currencyInterceptorProvider, vseLogProvider, playerEventsProcessorProvider);
  }

  // Assigns fields in a fixed order, from the onboard client to the player events processor. If
  // any get call throws, the exception propagates: fields earlier in the order are already
  // assigned, and later ones keep their previous values.
  @Override
  public void injectMembers(AbstractValnoviaEntertainmentClient instance) {
    injectOnboardApiClient(instance, onboardApiClientProvider.get());
    injectRealTimeListeners(instance, realTimeListenersProvider.get());
    injectStompClient(instance, stompClientProvider.get());
    injectLanguageInterceptor(instance, languageInterceptorProvider.get());
    injectCurrencyInterceptor(instance, currencyInterceptorProvider.get());
    injectVseLog(instance, vseLogProvider.get());
    injectPlayerEventsProcessor(instance, playerEventsProcessorProvider.get());
  }

  // Plain field write with no check. A null argument is stored as null, and a second call replaces
  // the earlier value.
  public static void injectOnboardApiClient(AbstractValnoviaEntertainmentClient instance,
      OnboardApiClient onboardApiClient) {
    instance.onboardApiClient = onboardApiClient;
  }

  public static void injectRealTimeListeners(AbstractValnoviaEntertainmentClient instance,
      List<RealTimeListener> realTimeListeners) {
    instance.realTimeListeners = realTimeListeners;
  }

  public static void injectStompClient(AbstractValnoviaEntertainmentClient instance,
      StompClient stompClient) {
    instance.stompClient = stompClient;
  }

  public static void injectLanguageInterceptor(AbstractValnoviaEntertainmentClient instance,
      LanguageInterceptor languageInterceptor) {
    instance.languageInterceptor = languageInterceptor;
  }

  public static void injectCurrencyInterceptor(AbstractValnoviaEntertainmentClient instance,
      CurrencyInterceptor currencyInterceptor) {
    instance.currencyInterceptor = currencyInterceptor;
  }

  public static void injectVseLog(AbstractValnoviaEntertainmentClient instance, VseLog vseLog) {
    instance.vseLog = vseLog;
  }

  // This is the last setter in the injectMembers order, so the other six fields have already been
  // assigned by the time it runs.
  public static void injectPlayerEventsProcessor(AbstractValnoviaEntertainmentClient instance,
      PlayerEventsProcessor playerEventsProcessor) {
    instance.playerEventsProcessor = playerEventsProcessor;
  }
}
