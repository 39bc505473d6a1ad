/*
 * OkHttp interceptor that adds the current language's code as the X-Language header on each
 * request, once a language has been set.
 */
package com.valnovia.android.entertainment.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.valnovia.android.entertainment.onboard.client.entity.Language;

/**
 * Adds language header
 */
public class LanguageInterceptor implements Interceptor {

    static final String LANGUAGE_HEADER = "X-Language";

    private Language language;

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // With no language set, the original request passes through unchanged.
        final Request request = language != null
                ? chain.request()
                .newBuilder()
                .addHeader(LANGUAGE_HEADER, language.code())
                .build()
                : chain.request();

        return chain.proceed(request);
    }

    /**
     * Affects only requests intercepted after this call. Passing null stops the header from being
     * added.
     */
    public void setLanguage(Language language) {
        this.language = language;
    }
}
