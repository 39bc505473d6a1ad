/*
 * Turns a Retrofit callback into an OnboardCallback, so that callers see a single path for success
 * and a single path for error. Transport failures go straight to onError. A response with a
 * successful status and a body goes to onSuccess. Any other status is wrapped in an
 * HttpErrorCodeException with the response.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.valnovia.android.entertainment.onboard.client.HttpErrorCodeException;
import com.valnovia.android.entertainment.onboard.client.OnboardCallback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VseCallback<T> implements Callback<T> {

    protected final OnboardCallback<T> onboardCallback;

    public VseCallback(OnboardCallback<T> onboardCallback) {
        this.onboardCallback = onboardCallback;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onboardCallback.onError(t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            T body = response.body();
            // Retrofit can return a null body for some successful codes, such as 204, so this case
            // becomes an IOException instead of passing null to onSuccess.
            if (body != null) {
                onboardCallback.onSuccess(body);
            } else {
                onboardCallback.onError(new IOException("Response body was null despite response code in 200-300 range."));
            }
        } else {
            onboardCallback.onError(new HttpErrorCodeException(response));
        }
    }
}
