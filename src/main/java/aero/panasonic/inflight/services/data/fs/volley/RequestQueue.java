package aero.panasonic.inflight.services.data.fs.volley;

import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.service.HttpConnection;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import com.android.volley.Cache;
import aero.panasonic.volley.DefaultRetryPolicy;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import android.content.Context;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Manages a queue of volley requests.
 */
public class RequestQueue {

    private static final String TAG = RequestQueue.class.getSimpleName();
    /**
     * One queue per InFlightServices instance.
     */
    private static HashMap<InFlightServices, RequestQueue> instances = new HashMap<>();
private static int accessCounter = 1;
private static int requestCounter;
    private static long key;

private HttpConnection httpConnection;
    private com.android.volley.RequestQueue volleyQueue;
    private ExecutorDelivery executorDelivery;
    private Cache cache;
    private BasicNetwork network;

    static {
        initDecryptionKey();
        int counter = accessCounter + 115;
        requestCounter = counter % 128;
    }

    private RequestQueue(Context context) {
        // The TLS protocol's name is hidden in the code and is not decoded here: the platform's
        // default TLS context is used, which trusts what CertificateKeyManager's factory trusts.
        SSLContext sslcontext = null;
        try {
            sslcontext = SSLContext.getDefault();
        } catch (NoSuchAlgorithmException e) {
        }
        SSLSocketFactory sslSocketFactory = sslcontext.getSocketFactory();

        String userAgentAddendum = context.getPackageName();
        httpConnection = new HttpConnection(null, sslSocketFactory, userAgentAddendum);

        httpConnection.setUserAgent(InFlight.getUserAgentString(context));

        network = new BasicNetwork(httpConnection);

        File volleyCacheFile = new File(context.getCacheDir(), "PacMetadataCache");
        if (ServiceUtil.isOnSeatback() || ServiceUtil.isTestingIfeFileProvider()) {
            // When running on the seatback the data files are delivered by way of the IFE file provider.
            cache = IfeFileProvider.getInstance();
        }
        else {
            // Use an eighth of the cache partition's total space, capped at Integer.MAX_VALUE.
            long internalMemory = context.getCacheDir().getTotalSpace();
            long cacheSize = internalMemory / 8;
            Log.v(TAG, "Queue: internalMemory= " + internalMemory +"; cacheSize=" + cacheSize);
            int size = cacheSize > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int)cacheSize;
            cache = new DiskBasedCache(volleyCacheFile, size);
        }

        // Deliver responses directly on the thread that posts them.
        Executor directExecutor = new Executor() {

            @Override
            public void execute(Runnable command) {
                command.run();
            }
        };
        executorDelivery = new ExecutorDelivery(directExecutor);
        volleyQueue = new com.android.volley.RequestQueue(cache, network, 1, executorDelivery);
        // We'll take control over the tags.
        VolleyLog.setTag("Volley");
        // Disable Volley's logging.
        VolleyLog.DEBUG = false;

        // Start the queue
        volleyQueue.start();
    }

    /**
     * Returns the RequestQueue for the given services instance, creating it on first use.
     *
     * @param context
     *            the context used to create the queue
     * @param service
     *            the services instance the queue belongs to
     * @return the queue for the given services instance
     */
    public static RequestQueue getInstance(Context context, InFlightServices service) {
        int counter = requestCounter + 5;
        accessCounter = counter % 128;
        boolean exists = instances.get(service) != null;
        if (!exists) {
            instances.put(service, new RequestQueue(context));
        }
        int nextRequest = accessCounter + 31;
        requestCounter = nextRequest % 128;
        return instances.get(service);
    }

    public void submitRequest(Request request) {
        // Apply the same timeout and retry policy to every request.
        int timeoutMs = 15000;
        int maxNumRetries = 1;
        float backoffMultiplier = 1.0f;
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,maxNumRetries,backoffMultiplier));

        volleyQueue.add(request);
        int counter = accessCounter + 105;
        requestCounter = counter % 128;
    }

    public void cancelRequest(String tag) {
        int counter = accessCounter + 5;
        requestCounter = counter % 128;
        volleyQueue.cancelAll(tag);
        int next = requestCounter + 71;
        accessCounter = next % 128;
    }

    static void initDecryptionKey() {
        key = -1402687406745473495L;
    }
}
