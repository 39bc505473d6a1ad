package com.valnovia.android.entertainment.network;

import okhttp.Interceptor;
import okhttp.Request;
import okhttp.Response;

public class OnboardSessionInterceptor implements Interceptor {

    static final String AUTH_TOKEN_KEY = "X-Auth-Token";

    /**
     * Empty means no token yet, and requests go without the auth header.
     */
    private String token = "";

    public OnboardSessionInterceptor() {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        final Request request =
                this.token.isEmpty()
                        ? chain.request()
                        : chain.request().newBuilder().a(AUTH_TOKEN_KEY, this.token).build();
        final Response response = chain.proceed(request);
        // Keeps the token the server last returned; if a response has no header, the old token
        // stays.
        this.token = response.header(AUTH_TOKEN_KEY, this.token);
        return response;
    }
}
