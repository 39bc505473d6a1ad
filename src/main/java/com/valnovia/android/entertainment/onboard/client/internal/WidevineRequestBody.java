/*
 * Models the JSON payload of a Widevine license request: a token, the raw key-request bytes and a
 * key ID, each sent under its @SerializedName key. Instances come from builder(), and
 * typeAdapter() supplies the Gson adapter that serializes them.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

public abstract class WidevineRequestBody {

    @SerializedName("token")
    public abstract String token();

    @SerializedName("drm_info")
    public abstract List<Byte> drmInfo();

    @SerializedName("kid")
    public abstract String kid();

    /**
     * Every field starts at an empty value, so a caller that sets only some of them still builds a
     * body with all three keys filled.
     */
    public static WidevineRequestBody.Builder builder() {
        return new $AutoValue_WidevineRequestBody.Builder()
            .token("")
            .drmInfo(Collections.<Byte>emptyList())
            .kid("");
    }

    public static TypeAdapter typeAdapter(Gson gson) {
        return new AutoValue_WidevineRequestBody.GsonTypeAdapter(gson);
    }

    public static abstract class Builder {

        public abstract WidevineRequestBody build();

        public abstract WidevineRequestBody.Builder token(String value);

        public abstract WidevineRequestBody.Builder drmInfo(List<Byte> value);

        public abstract WidevineRequestBody.Builder kid(String value);
    }
}
