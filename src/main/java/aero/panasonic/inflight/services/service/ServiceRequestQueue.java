package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import aero.panasonic.inflight.services.utils.Utils;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The request queue of one IFE service (registered per ServiceType in ComponentRegistry): sends its
 * jobs to the IFE server over Volley, through HttpConnection (device id, user agent, auth token),
 * and hands each answer or error to its job, which posts it to IfeDataService's response handler.
 * Responses are cached like the SDK's other queues: by the IFE file provider on a seatback, else in
 * the app's cache directory.
 */
class ServiceRequestQueue {
    private static final String TAG = ServiceRequestQueue.class.getSimpleName();
    private static final int TIMEOUT_MS = 15000;

    private final RequestQueue volleyQueue;
    /** Jobs sent and not yet answered, by request id. */
    private final Map<String, ServiceJob> pending = new HashMap<>();

    ServiceRequestQueue(Context context) {
        HttpConnection httpConnection = new HttpConnection(null, context.getPackageName());
        httpConnection.setUserAgent(InFlight.getUserAgentString(context));
        Cache cache;
        if (ServiceUtil.isOnSeatback() || ServiceUtil.isTestingIfeFileProvider()) {
            cache = IfeFileProvider.getInstance();
        } else {
            cache = new DiskBasedCache(new File(context.getCacheDir(), "PacMetadataCache"));
        }
        volleyQueue = new RequestQueue(cache, new BasicNetwork(httpConnection), 2);
        volleyQueue.start();
    }

    /** Sends the job; its answer is posted to IfeDataService's handler. */
    void addRequest(final ServiceJob job) {
        Log.v(TAG, "addRequest() " + job.getTag() + " " + job.getUrl());
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (done(job)) {
                    Log.e(TAG, "request " + job.getTag() + " failed: " + error);
                    job.onError(toDataError(error));
                }
            }
        };
        Request<?> request;
        if (Utils.isImageRequest(job.getRequestType())) {
            request = new ImageRequest(job.getUrl(), new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                    if (done(job)) job.onResponse(response);
                }
            }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, errorListener);
        } else {
            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (done(job)) job.onResponse(response);
                }
            };
            if (job.isPost()) {
                request = new StringRequest(Request.Method.POST, job.getUrl(), listener, errorListener) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        return job.getParams();
                    }
                };
            } else {
                request = new StringRequest(Request.Method.GET, job.getUrl(), listener, errorListener);
            }
        }
        request.setTag(job.getTag());
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1.0f));
        synchronized (pending) {
            pending.put(job.getTag(), job);
        }
        volleyQueue.add(request);
    }

    /** Removes the job from the pending ones; false when it was cancelled meanwhile. */
    private boolean done(ServiceJob job) {
        synchronized (pending) {
            return pending.remove(job.getTag()) != null;
        }
    }

    /** Cancels the request with this request id. */
    void cancelRequest(String tag) {
        synchronized (pending) {
            pending.remove(tag);
        }
        volleyQueue.cancelAll(tag);
    }

    /** Cancels every pending request of a client (reference id). */
    void setTerminating(int refId) {
        synchronized (pending) {
            for (Iterator<ServiceJob> it = pending.values().iterator(); it.hasNext(); ) {
                ServiceJob job = it.next();
                if (job.getRefId() == refId) {
                    it.remove();
                    volleyQueue.cancelAll(job.getTag());
                }
            }
        }
    }

    /** Stops the queue when its service is unregistered. */
    void deleteInstance() {
        synchronized (pending) {
            pending.clear();
        }
        volleyQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
        volleyQueue.stop();
    }

    /** The DataError the client gets for a failed request. */
    static DataError toDataError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            return DataError.fromHttpStatus(response.statusCode);
        }
        if (error instanceof TimeoutError) {
            return DataError.DATA_ERROR_TIMEOUT;
        }
        if (error instanceof NoConnectionError) {
            return DataError.DATA_ERROR_NO_CONNECTION_ERROR;
        }
        if (error instanceof ServerError) {
            return DataError.DATA_ERROR_SERVER_ERROR;
        }
        return DataError.DATA_ERROR_NETWORK_ERROR;
    }
}
