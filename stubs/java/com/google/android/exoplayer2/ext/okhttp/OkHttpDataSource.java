// Stand-in for ExoPlayer 2.19's OkHttp extension (com.google.android.exoplayer2:extension-okhttp), which no
// registry here serves. Only what ValnoviaSDKModule calls: Factory(OkHttpClient), setUserAgent,
// setTransferListener, and a DataSource that fetches a DataSpec's byte range over the given OkHttpClient.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import java.io.IOException;
import java.io.InputStream;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A reduced copy of the extension's data source. It sends no request properties, cache control or
 * content-type check, and does not ask for an identity encoding. It reads only the requested range
 * from the response body.
 */
public class OkHttpDataSource extends BaseDataSource {

    public static final class Factory implements DataSource.Factory {
        private final Call.Factory callFactory;
        @Nullable private String userAgent;
        @Nullable private TransferListener transferListener;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        public Factory setUserAgent(@Nullable String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setTransferListener(@Nullable TransferListener transferListener) {
            this.transferListener = transferListener;
            return this;
        }

        @Override
        public OkHttpDataSource createDataSource() {
            OkHttpDataSource dataSource = new OkHttpDataSource(callFactory, userAgent);
            if (transferListener != null) {
                dataSource.addTransferListener(transferListener);
            }
            return dataSource;
        }
    }

    private final Call.Factory callFactory;
    @Nullable private final String userAgent;
    @Nullable private DataSpec dataSpec;
    @Nullable private Response response;
    @Nullable private InputStream stream;
    private long bytesToRead;
    private long bytesRead;
    private boolean opened;

    private OkHttpDataSource(Call.Factory callFactory, @Nullable String userAgent) {
        super(/* isNetwork= */ true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        bytesRead = 0;
        transferInitializing(dataSpec);
        // ExoPlayer's version adds "Accept-Encoding: identity" unless the DataSpec allows gzip;
        // this sends no such header, so OkHttp's own compression handling applies.
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        for (java.util.Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String range = "bytes=" + dataSpec.position + "-";
            if (dataSpec.length != C.LENGTH_UNSET) {
                range += (dataSpec.position + dataSpec.length - 1);
            }
            request.header("Range", range);
        }
        Response response = callFactory.newCall(request.build()).execute();
        this.response = response;
        if (!response.isSuccessful()) {
            int code = response.code();
            response.close();
            this.response = null;
            // The exception carries an empty body here; ExoPlayer's version reads the error
            // response body into it.
            throw new HttpDataSource.InvalidResponseCodeException(
                    code, response.message(), null, response.headers().toMultimap(), dataSpec, new byte[0]);
        }
        stream = response.body().byteStream();
        // A 200 answer to a ranged request carries the whole resource: skip up to the position.
        if (response.code() == 200 && dataSpec.position > 0) {
            long toSkip = dataSpec.position;
            // ExoPlayer fails the open when it cannot skip all the way to the position; this loop
            // just stops once skip makes no progress.
            while (toSkip > 0) {
                long skipped = stream.skip(toSkip);
                if (skipped <= 0) break;
                toSkip -= skipped;
            }
        }
        long contentLength = response.body().contentLength();
        bytesToRead = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length
                : (contentLength == -1 ? C.LENGTH_UNSET
                : (response.code() == 200 ? contentLength - dataSpec.position : contentLength));
        opened = true;
        transferStarted(dataSpec);
        return bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;
        if (bytesToRead != C.LENGTH_UNSET) {
            long remaining = bytesToRead - bytesRead;
            if (remaining == 0) return C.RESULT_END_OF_INPUT;
            length = (int) Math.min(length, remaining);
        }
        int read = stream.read(buffer, offset, length);
        if (read == -1) return C.RESULT_END_OF_INPUT;
        bytesRead += read;
        bytesTransferred(read);
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public void close() {
        if (opened) {
            opened = false;
            transferEnded();
        }
        if (response != null) {
            response.close();
            response = null;
        }
        stream = null;
    }
}
