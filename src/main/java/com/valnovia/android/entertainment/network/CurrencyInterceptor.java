package com.valnovia.android.entertainment.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.util.Currency;

/**
 * Adds currency header in each request
 */
public final class CurrencyInterceptor  implements Interceptor {

    /**
     * Carries the ISO 4217 code from java.util.Currency, for example "EUR".
     */
    static final String CURRENCY_HEADER = "X-Currency";

    private Currency currency;

    /**
     * Adds currency header
     * @param chain chain of interceptors
     * @return response
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // No currency header is sent until a currency is set, or after it is reset to null.
        final Request request = currency != null
                ? chain.request()
                .newBuilder()
                .addHeader(CURRENCY_HEADER, currency.getCurrencyCode())
                .build()
                : chain.request();
        return chain.proceed(request);
    }

    /**
     * Set new currency
     * @param currency new currency
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
