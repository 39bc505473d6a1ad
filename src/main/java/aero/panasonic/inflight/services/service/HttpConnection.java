package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.globalcart.request.Constants;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.ImageRequest;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Volley HTTP stack on HttpURLConnection. For URLs accepted by HttpAuthConnection it adds a DID
 * header, a User-agent header and the auth token.
 */
public class HttpConnection extends BaseHttpStack {

    private static final String TAG = HttpConnection.class.getSimpleName();

    public interface UrlRewriter {
        /**
         * Returns a URL to use instead of the provided one, or null to indicate
         * this URL should not be used at all.
         */
        String rewriteUrl(String originalUrl);
    }

    public static final String HEADER_CONTENT_TYPE = "Content-Type";

    private final UrlRewriter urlRewriter;
    private final SSLSocketFactory sslSocketFactory;
    private final String deviceIdSalt;
    private String userAgent;

    /**
     * No rewriter, no custom socket factory and no salt, so no DID header is ever sent.
     */
    public HttpConnection() {
        this(null, null);
    }

    /**
     * @param urlRewriter Rewriter to use for request URLs
     */
    public HttpConnection(UrlRewriter urlRewriter, String deviceId) {
        this(urlRewriter, null, deviceId);
    }

    /**
     * @param urlRewriter      Rewriter to use for request URLs
     * @param sslSocketFactory SSL factory to use for HTTPS connections
     */
    public HttpConnection(UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory, String deviceId) {
        this.urlRewriter = urlRewriter;
        this.sslSocketFactory = sslSocketFactory;
        this.deviceIdSalt = deviceId;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        String url = request.getUrl();
        HashMap<String, String> map = new HashMap<>();

        // additionalHeaders are put after the request headers, so they win on a duplicate name.
        // DID and User-agent, put later, override both.
        map.putAll(request.getHeaders());
        map.putAll(additionalHeaders);

        if (urlRewriter != null) {
            String rewritten = urlRewriter.rewriteUrl(url);
            // A null result blocks the request before any connection is opened.
            if (rewritten == null) {
                throw new IOException("URL blocked by rewriter: " + url);
            }
            url = rewritten;
        }
        URL parsedUrl = new URL(url);

        // Device id, user agent and auth token are only added for URLs accepted by HttpAuthConnection
        if (HttpAuthConnection.checkUrl(url) && HttpAuthConnection.getInstance() != null) {
            try {
                // DID is the MD5 of the Android id followed by the salt. It is skipped when the
                // salt is null or empty.
                if (deviceIdSalt != null && !deviceIdSalt.isEmpty()) {
                    String deviceId = Constants.getAndroidId() + deviceIdSalt;
                    String encryptedId = Utils.computeMD5(deviceId);
                    map.put("DID", encryptedId);
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            if (userAgent != null && !userAgent.isEmpty()) {
                map.put("User-agent", userAgent);
            }
            HttpAuthConnection.AuthToken token = HttpAuthConnection.getInstance().getAuthToken();
            Log.v(TAG, "Auth token present? " + (token != null) + ", is image request? " + (request instanceof ImageRequest));
            // Image requests get the token only as the AT header below, never in the query.
            if (token != null && !"".equals(token.getToken()) && !(request instanceof ImageRequest)) {
                StringBuilder queryBuilder = new StringBuilder(parsedUrl.getQuery() != null ? parsedUrl.getQuery() : "");
                Log.v(TAG, "Query param: " + queryBuilder.toString());
                if (queryBuilder.length() > 0) {
                    queryBuilder.append("&").append("AT=").append(token.getToken());
                } else {
                    queryBuilder.append("?").append("AT=").append(token.getToken());
                }
                try {
                    Log.v(TAG, "Old Query param: " + parsedUrl.getQuery());
                    String newUrl;
                    if (parsedUrl.getQuery() != null && parsedUrl.getQuery().length() > 0) {
                        newUrl = url.replace(parsedUrl.getQuery(), queryBuilder.toString());
                    } else {
                        newUrl = url + queryBuilder.toString();
                    }

                    parsedUrl = new URL(newUrl);
                    Log.v(TAG, "AT query param added to: " + url);
                } catch (Exception e) {
                    Log.exception(e);
                    // If rebuilding fails, the rewritten URL is used without the token query.
                    parsedUrl = new URL(url);
                }
            }
        }
        // parsedUrl may carry the AT query, but url never does.
        HttpURLConnection connection = createConnection(parsedUrl);

        int timeoutMs = request.getTimeoutMs();

        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);

        // use caller-provided custom SslSocketFactory, if any, for HTTPS
        if ("https".equals(parsedUrl.getProtocol()) && sslSocketFactory != null) {
            ((HttpsURLConnection)connection).setSSLSocketFactory(sslSocketFactory);
        }

        // NOTE: If we have a valid AuthToken, add it always, and separately, add it as a query param as well
        if (HttpAuthConnection.checkUrl(url) && HttpAuthConnection.getInstance() != null) {
            HttpAuthConnection.AuthToken token = HttpAuthConnection.getInstance().getAuthToken();
            if (token != null && !"".equals(token.getToken())) {
                connection.addRequestProperty("AT", token.getToken());
            }
        }

        // Send the request headers; they are also passed on together with the response headers.
        List<Header> headers = new ArrayList<>();
        // Every header sent is also added to the returned list, ahead of the response headers.
        for (String headerName : map.keySet()) {
            connection.addRequestProperty(headerName, map.get(headerName));
            headers.add(new Header(headerName, map.get(headerName)));
        }

        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST: {
                // This is the deprecated way that needs to be handled for backwards compatibility.
                // If the request's post body is null, then the assumption is that the request is
                // GET.  Otherwise, it is assumed that the request is a POST.
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    // Prepare output. There is no need to set Content-Length explicitly,
                    // since this is handled by HttpURLConnection using the size of the prepared
                    // output stream.
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.addRequestProperty(HEADER_CONTENT_TYPE, request.getPostBodyContentType());
                    DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                    out.write(postBody);
                    out.close();
                }
                break;
            }
            case Request.Method.GET:
                // Not necessary to set the request method because connection defaults to GET but
                // being explicit here.
                connection.setRequestMethod("GET");
                break;
            case Request.Method.DELETE:
                connection.setRequestMethod("DELETE");
                break;
            case Request.Method.POST:
                connection.setRequestMethod("POST");
                writeBody(connection, request);
                break;
            case Request.Method.PUT:
                connection.setRequestMethod("PUT");
                writeBody(connection, request);
                break;
            case Request.Method.HEAD:
                connection.setRequestMethod("HEAD");
                break;
            case Request.Method.OPTIONS:
                connection.setRequestMethod("OPTIONS");
                break;
            case Request.Method.TRACE:
                connection.setRequestMethod("TRACE");
                break;
            case Request.Method.PATCH:
                connection.setRequestMethod("PATCH");
                writeBody(connection, request);
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }

        // This call sends the request, so every header and body write must come before it.
        int responseCode = connection.getResponseCode();
        if (responseCode == -1) {
            // -1 is returned by getResponseCode() if the response code could not be retrieved.
            // Signal to the caller that something was wrong with the connection.
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        InputStream responseStream;
        try {
            // getInputStream throws for error status codes, so the error stream is used instead.
            // The error stream may be null when the response has no body.
            responseStream = connection.getInputStream();
        } catch (IOException ioe) {
            responseStream = connection.getErrorStream();
        }

        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            // The null key holds the status line. Only the first value of each response header is
            // kept.
            if (entry.getKey() != null) {
                Header h = new Header(entry.getKey(), entry.getValue().get(0));
                headers.add(h);
            }
        }

        return new HttpResponse(responseCode, headers, connection.getContentLength(), responseStream);
    }

    /**
     * Create an {@link HttpURLConnection} for the specified {@code url}.
     */
    protected HttpURLConnection createConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    private static void writeBody(HttpURLConnection connection, Request<?> request) throws IOException, AuthFailureError {
        // With a null body, no Content-Type is set and no output stream is opened.
        byte[] body = request.getBody();
        if (body != null) {
            connection.setDoOutput(true);
            connection.addRequestProperty(HEADER_CONTENT_TYPE, request.getBodyContentType());
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.write(body);
            out.close();
        }
    }

    public void setUserAgent(String userAgent) {
        // Sent only to URLs accepted by HttpAuthConnection.checkUrl, and only when not empty.
        this.userAgent = userAgent;
    }
}
