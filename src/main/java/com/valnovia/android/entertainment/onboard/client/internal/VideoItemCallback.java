/*
 * Handles the reply to a single-video request. A successful reply goes through the VseCallback
 * parent. An unsuccessful reply that followed an earlier response is still reported as success,
 * with a VideoItem built from the uid alone.
 */
package com.valnovia.android.entertainment.onboard.client.internal;


import com.valnovia.android.entertainment.onboard.client.HttpErrorCodeException;
import com.valnovia.android.entertainment.onboard.client.OnboardCallback;
import com.valnovia.android.entertainment.onboard.client.entity.Video;
import com.valnovia.android.entertainment.onboard.client.entity.VideoItem;

import retrofit2.Call;
import retrofit2.Response;

public final class VideoItemCallback extends VseCallback<Video> {

  public VideoItemCallback(OnboardCallback<Video> onboardCallback) {
    super(onboardCallback);
  }

  @Override
  public void onResponse(Call<Video> call, Response<Video> response) {
    if (!response.isSuccessful()) {
      // OkHttp sets priorResponse when the final reply came from following a redirect or answering
      // an auth challenge; it is null for a direct reply.
      okhttp3.Response responseBody = response.raw().priorResponse();
      if (responseBody != null) {
        // Build an item from the uid at the end of the earlier request's URL
        String urlString = responseBody.request().url().uri().toString();
        // Takes the text after the last slash, for instance abc from a URL ending in videos/abc.
        String videoItemUid = urlString.substring(urlString.lastIndexOf('/') + 1);
        onboardCallback.onSuccess(VideoItem.create(videoItemUid));
      } else {
        onboardCallback.onError(new HttpErrorCodeException(response));
      }
    } else {
      super.onResponse(call, response);
    }
  }
}
