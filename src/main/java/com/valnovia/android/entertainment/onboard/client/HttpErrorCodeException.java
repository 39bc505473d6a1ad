/*
 * Exception whose message carries the HTTP status code of a Retrofit response.
 */
package com.valnovia.android.entertainment.onboard.client;

import retrofit2.Response;

public class HttpErrorCodeException extends Exception {

    public HttpErrorCodeException(Response response) {
        super("Http error code: " + response.code());
    }

}
