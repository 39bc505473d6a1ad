package com.valnovia.android.entertainment.onboard.client;

/**
 * Callback for performed Onboard requests.
 *
 * @param <T>  Entity type returned from Onboard
 */
public interface OnboardCallback<T> {

    /**
     * When request is successfully performed
     *
     * @param t  Entity
     */
    void onSuccess(T t);

    /**
     * When request fails
     *
     * @param throwable  cause of the error
     */
    void onError(Throwable throwable);

}
