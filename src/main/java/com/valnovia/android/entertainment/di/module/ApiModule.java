/*
 * Builds the OnboardApiClient for the library scope from a shared OkHttpClient, Gson and host
 * name, so the client's requests run on the configured HTTP stack.
 */
package com.valnovia.android.entertainment.di.module;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.valnovia.android.entertainment.di.scope.LibraryScope;
import com.valnovia.android.entertainment.onboard.client.OnboardApiClient;

public final class ApiModule {
    /**
     * Private so the class is never instantiated; every provider in it is static.
     */
    private ApiModule() {
    }

    @LibraryScope
    static OnboardApiClient onboardApiClient(final OkHttpClient okHttpClient, final Gson gson, final String hostName) {
        return new OnboardApiClient.Builder(hostName)
                .withOkHttpClient(okHttpClient)
                .withGson(gson)
                .build();
    }
}
