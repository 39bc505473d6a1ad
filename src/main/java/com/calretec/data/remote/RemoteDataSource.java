/*
 * Builds a JSON payload with the app version, OS release, device id and configured email. It wraps
 * the payload in a single form field named "payload" and posts it through the news service to
 * obtain a NewsResult stream.
 */
package com.calretec.data.remote;

import android.os.Build;

import com.calretec.api.CalretecNewsService;
import com.calretec.data.TitlesDataSource;
import com.calretec.model.NewsResult;
import com.dorvinor.library.CONFIG;

import io.reactivex.Flowable;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteDataSource implements TitlesDataSource {
    private final CalretecNewsService calretecNewsService;

    public RemoteDataSource(CalretecNewsService calretecNewsService) {
        this.calretecNewsService = calretecNewsService;
    }

    @Override
    public Flowable<NewsResult> getNewsResult() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appver", "2.0.11");
            jsonObject.put("osver", Build.VERSION.RELEASE);
            jsonObject.put("deviceid", CONFIG.getDeviceId());
            jsonObject.put("email", CONFIG.EMAIL_ADDR);
            // The whole JSON object travels as the string value of one form field, matching the
            // form-urlencoded header declared on the service.
            FormBody body = new FormBody.Builder()
                    .add("payload", jsonObject.toString()).build();
            // The returned Flowable comes from Retrofit's RxJava adapter, so the request is made
            // only when it is subscribed.
            return calretecNewsService.getFeed(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
