/*
 * Adapts a Retrofit Callback to a NullableOnboardCallback. Transport failures and non-2xx HTTP
 * replies go to onError, and the body of any 2xx reply goes to onSuccess.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.valnovia.android.entertainment.onboard.client.HttpErrorCodeException;
import com.valnovia.android.entertainment.onboard.client.NullableOnboardCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NullableVseCallback<T> implements Callback<T> {

  private final NullableOnboardCallback<T> onboardCallback;

  public NullableVseCallback(NullableOnboardCallback<T> onboardCallback) {
    this.onboardCallback = onboardCallback;
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    onboardCallback.onError(t);
  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    if (response.isSuccessful()) {
      // The body may be null here, for instance on a 204 reply or a Call<Void>, and it is passed
      // on unchanged.
      onboardCallback.onSuccess(response.body());
    } else {
      onboardCallback.onError(new HttpErrorCodeException(response));
    }
  }
}
