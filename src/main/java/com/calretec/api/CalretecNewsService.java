/*
 * Retrofit POST of a form-encoded body to retrieve_latest2.php, relative to the client's base URL,
 * parsed into a NewsResult stream.
 */
package com.calretec.api;

import com.calretec.model.NewsResult;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CalretecNewsService {
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("retrieve_latest2.php")
    Flowable<NewsResult> getFeed(@Body RequestBody body);
}
