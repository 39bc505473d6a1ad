/*
 * Forwards service jobs, cancellations and terminating counts to the ServiceRequestQueue that
 * ComponentRegistry holds for a service type, looking it up again on each call. With no queue
 * registered, every call does nothing, and only dispatch logs it.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceType;

class RequestAdapter {
    private static String TAG = RequestAdapter.class.getSimpleName();

    public RequestAdapter() {
        Log.v(TAG, "RequestAdapter constructor called");
    }

    /**
     * Looks up the queue registered in ComponentRegistry for the job's service type. If no queue is
     * registered, the job is dropped and only an error is logged.
     */
    protected static void dispatch(final ServiceJob job) {
        Log.v(TAG, "job == null ? false");
        // The job must not be null, since its service type is read here.
        Log.v(TAG, "job.getServiceType() = " + job.getServiceType());
        // Whatever is registered under the type is cast to ServiceRequestQueue.
        ServiceRequestQueue requestQueue = (ServiceRequestQueue) ComponentRegistry.getInstance().getRegistered(job.getServiceType());
        if (requestQueue != null) {
            Log.v(TAG, "addToRequestQueue()");
            requestQueue.addRequest(job);
        } else {
            Log.e(TAG, "request queue is null");
        }
    }

    protected static void cancelRequest(ServiceType type, String url) {
        ServiceRequestQueue requestQueue = (ServiceRequestQueue) ComponentRegistry.getInstance().getRegistered(type);
        if (requestQueue != null) {
            // The url is passed to the queue to pick the request to cancel.
            requestQueue.cancelRequest(url);
        }
    }

    protected static void setTerminating(int pending, ServiceType type) {
        ServiceRequestQueue requestQueue = (ServiceRequestQueue) ComponentRegistry.getInstance().getRegistered(type);
        if (requestQueue != null) {
            // The pending count is handed to the queue unchanged.
            requestQueue.setTerminating(pending);
        }
    }
}
