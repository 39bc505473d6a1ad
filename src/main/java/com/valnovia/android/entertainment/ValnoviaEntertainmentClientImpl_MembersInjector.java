/*
 * Fills the ten injected fields of a ValnoviaEntertainmentClientImpl from ten Providers passed to
 * the constructor or to create. injectMembers asks each provider for one value per call, in a
 * fixed order. It hands the first seven values to static setters on
 * AbstractValnoviaEntertainmentClient_MembersInjector and the last three to the static setters at
 * the bottom of this class. Those three setters are public and static so DaggerClientComponent can
 * call them without an instance of this class. The injector keeps no state besides the providers,
 * so one instance can fill any number of clients.
 */
package com.valnovia.android.entertainment;

import dagger.MembersInjector;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import android.util.LruCache;

import com.google.gson.Gson;
import com.valnovia.android.entertainment.network.CurrencyInterceptor;
import com.valnovia.android.entertainment.network.LanguageInterceptor;
import com.valnovia.android.entertainment.onboard.client.OnboardApiClient;
import com.valnovia.android.entertainment.player.analytics.MediaCacheItem;
import com.valnovia.android.entertainment.player.analytics.PlayerEventsProcessor;
import com.valnovia.android.entertainment.util.VseLog;
import com.valnovia.android.stomp.StompClient;

import java.util.List;

/**
 * Copies the injected values into a ValnoviaEntertainmentClientImpl: seven fields declared on
 * AbstractValnoviaEntertainmentClient, then three on the impl itself. DaggerClientComponent sets the
 * same ten fields in the same order, so a field added here has to be added there as well.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValnoviaEntertainmentClientImpl_MembersInjector implements MembersInjector {
  // Raw Provider types mean nothing checks a value's type until the casts in injectMembers, where
  // a provider yielding the wrong type fails with ClassCastException.
  private final Provider onboardApiClientProvider;

  private final Provider realTimeListenersProvider;

  private final Provider stompClientProvider;

  private final Provider languageInterceptorProvider;

  private final Provider currencyInterceptorProvider;

  private final Provider vseLogProvider;

  private final Provider playerEventsProcessorProvider;

  private final Provider okHttpClientProvider;

  private final Provider gsonProvider;

  private final Provider mediaCacheProvider;

  public ValnoviaEntertainmentClientImpl_MembersInjector(
      Provider onboardApiClientProvider,
      Provider realTimeListenersProvider,
      Provider stompClientProvider,
      Provider languageInterceptorProvider,
      Provider currencyInterceptorProvider, Provider vseLogProvider,
      Provider playerEventsProcessorProvider,
      Provider okHttpClientProvider, Provider gsonProvider,
      Provider mediaCacheProvider) {
    this.onboardApiClientProvider = onboardApiClientProvider;
    this.realTimeListenersProvider = realTimeListenersProvider;
    this.stompClientProvider = stompClientProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.currencyInterceptorProvider = currencyInterceptorProvider;
    this.vseLogProvider = vseLogProvider;
    this.playerEventsProcessorProvider = playerEventsProcessorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.mediaCacheProvider = mediaCacheProvider;
  }

  // Arguments go to the constructor in the same order; since every parameter is a raw Provider,
  // swapping two still compiles and only fails at a cast in injectMembers.
  public static MembersInjector create(
      Provider onboardApiClientProvider,
      Provider realTimeListenersProvider,
      Provider stompClientProvider,
      Provider languageInterceptorProvider,
      Provider currencyInterceptorProvider, Provider vseLogProvider,
      Provider playerEventsProcessorProvider,
      Provider okHttpClientProvider, Provider gsonProvider,
      Provider mediaCacheProvider) {
    return new ValnoviaEntertainmentClientImpl_MembersInjector(onboardApiClientProvider, realTimeListenersProvider, stompClientProvider, languageInterceptorProvider, currencyInterceptorProvider, vseLogProvider, playerEventsProcessorProvider, okHttpClientProvider, gsonProvider, mediaCacheProvider);
  }

  // Passing anything other than a ValnoviaEntertainmentClientImpl throws ClassCastException at this
  // cast.
  @Override
  public void injectMembers(Object instance) {
    injectMembers((ValnoviaEntertainmentClientImpl) instance);
  }

  public void injectMembers(ValnoviaEntertainmentClientImpl instance) {
    // Each get() call happens here, in this order, once per injectMembers call; whether repeated
    // calls return the same object depends on the Provider passed in, and DaggerClientComponent
    // wraps its own in DoubleCheck so they do.
    AbstractValnoviaEntertainmentClient_MembersInjector.injectOnboardApiClient(instance, (OnboardApiClient) onboardApiClientProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectRealTimeListeners(instance, (List) realTimeListenersProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectStompClient(instance, (StompClient) stompClientProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectLanguageInterceptor(instance, (LanguageInterceptor) languageInterceptorProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectCurrencyInterceptor(instance, (CurrencyInterceptor) currencyInterceptorProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectVseLog(instance, (VseLog) vseLogProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectPlayerEventsProcessor(instance, (PlayerEventsProcessor) playerEventsProcessorProvider.get());
    injectOkHttpClient(instance, (OkHttpClient) okHttpClientProvider.get());
    injectGson(instance, (Gson) gsonProvider.get());
    injectMediaCache(instance, (LruCache) mediaCacheProvider.get());
  }

  // A direct field write, so okHttpClient must not be private on the impl; there is no null check,
  // and a null from the provider is stored as is.
  public static void injectOkHttpClient(ValnoviaEntertainmentClientImpl instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectGson(ValnoviaEntertainmentClientImpl instance, Gson gson) {
    instance.gson = gson;
  }

  // The raw LruCache from injectMembers reaches this typed parameter through an unchecked
  // conversion, so the String and MediaCacheItem type arguments are not checked at runtime.
  public static void injectMediaCache(ValnoviaEntertainmentClientImpl instance,
      LruCache<String, MediaCacheItem> mediaCache) {
    instance.mediaCache = mediaCache;
  }
}
