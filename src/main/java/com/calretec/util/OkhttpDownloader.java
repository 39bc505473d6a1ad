package com.calretec.util;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Streams one URL with OkHttp. */
public class OkhttpDownloader {
    private static final OkHttpClient client = new OkHttpClient();
    private Response response;

    /** The body stream, or null when the server answers with an error. */
    public InputStream download(String url) throws IOException {
        response = client.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) return null;
        return response.body().byteStream();
    }

    public long getContentLength() {
        return response == null ? -1 : response.body().contentLength();
    }

    public void close() {
        if (response != null) response.close();
    }
}
