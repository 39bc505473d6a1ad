/*
 * Success and error callback, used here for posts whose Void result is always null.
 */
package com.valnovia.android.entertainment.onboard.client;

public interface NullableOnboardCallback<T> {

    void onSuccess(T t) ;

    void onError(Throwable throwable);

}
