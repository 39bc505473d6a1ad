/*
 * OkHttp interceptor that keeps a session token: it attaches the token as X-Auth-Token to each
 * request and replaces it with any token a response returns.
 */
package com.valnovia.android.entertainment.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OnboardSessionInterceptor implements Interceptor {

    static final String AUTH_TOKEN_KEY = "X-Auth-Token";

    private String token = "";

    public OnboardSessionInterceptor() {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // No header is sent until some response has supplied a token.
        final Request request =
                this.token.isEmpty()
                        ? chain.request()
                        : chain.request().newBuilder().addHeader(AUTH_TOKEN_KEY, this.token).build();
        final Response response = chain.proceed(request);
        // The latest response's header replaces the stored token. A response without the header
        // leaves the previous token in place.
        this.token = response.header(AUTH_TOKEN_KEY, this.token);
        return response;
    }
}
