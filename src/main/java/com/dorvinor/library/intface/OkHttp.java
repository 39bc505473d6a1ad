/*
 * Callbacks for an okhttp3 call: onFailure receives the request and IOException, and onResponse
 * may throw.
 */
package com.dorvinor.library.intface;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface OkHttp {
    void onFailure(Request request, IOException e);
    void onResponse(Response response) throws Exception;
}
