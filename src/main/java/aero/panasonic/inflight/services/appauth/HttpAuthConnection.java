package aero.panasonic.inflight.services.appauth;

import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * The airline key (InFlight.setAppId) and the auth token the IFE server issues for it. The token
 * is added to every request for the air (or, in ground mode, the ground) server as the AT query
 * parameter and header (HttpConnection).
 */
public class HttpAuthConnection {
    private static final String TAG = "HttpAuthConnection";
    private static final String PREFS = "aero.panasonic.inflight.appauth";
    private static final String KEY_AIRLINE_KEY = "airline_key";
    private static final String KEY_TOKEN = "token";
    /** Path of the server's token service; answers {"token": "..."} for ?airline_key=. */
    static final String TOKEN_PATH = "/inflight/appauth/v1/token";

    private static HttpAuthConnection instance;

    private Context context;
    private volatile boolean groundMode;
    private volatile AuthToken authToken;

    /** An issued auth token. */
    public static class AuthToken {
        private final String token;

        public AuthToken(String token) {
            this.token = token == null ? "" : token;
        }

        public String getToken() {
            return token;
        }
    }

    public static synchronized HttpAuthConnection getInstance() {
        if (instance == null) {
            instance = new HttpAuthConnection();
        }
        return instance;
    }

    /** Loads the token stored by an earlier setAirlineKey. */
    public synchronized void init(Context context) {
        if (context == null || this.context != null) {
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String stored = prefs().getString(KEY_TOKEN, null);
        if (stored != null && !stored.isEmpty()) {
            authToken = new AuthToken(stored);
        }
    }

    /** Stores the airline key and asks the server for its token on a worker thread. */
    public void setAirlineKey(Context context, final String airlineKey) {
        init(context);
        prefs().edit().putString(KEY_AIRLINE_KEY, airlineKey).remove(KEY_TOKEN).apply();
        authToken = null;
        if (airlineKey == null || airlineKey.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchToken(airlineKey);
            }
        }, TAG).start();
    }

    void fetchToken(String airlineKey) {
        HttpURLConnection connection = null;
        try {
            String host = groundMode ? HostNameManager.getGrndServerHostName() : HostNameManager.getAirServerHostName();
            URL url = new URL("http://" + host + TOKEN_PATH + "?airline_key=" + Uri.encode(airlineKey));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != 200) {
                Log.e(TAG, "token request answered " + connection.getResponseCode());
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int r;
            while ((r = in.read(buf)) > 0) out.write(buf, 0, r);
            String token = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).optString("token", "");
            if (!token.isEmpty()) {
                authToken = new AuthToken(token);
                prefs().edit().putString(KEY_TOKEN, token).apply();
            }
        } catch (Exception e) {
            Log.e(TAG, "token request failed: " + e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public AuthToken getAuthToken() {
        return authToken;
    }

    public void setGroundMode(boolean groundMode) {
        this.groundMode = groundMode;
    }

    public boolean isGroundMode() {
        return groundMode;
    }

    /** Whether url goes to the IFE (air or ground) server, the only one that gets the device id and token. */
    public static boolean checkUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getEncodedAuthority();
        return host != null && (host.equals(HostNameManager.getAirServerHostName())
                || host.equals(HostNameManager.getGrndServerHostName()));
    }
}
