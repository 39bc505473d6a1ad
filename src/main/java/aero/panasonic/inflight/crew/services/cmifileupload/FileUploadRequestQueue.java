/*
 * Holds upload requests in arrival order as a process-wide singleton and hands out their files one
 * at a time. addToQueue starts the FileUploadManager when nothing is running, and
 * getNextFileUpload returns the next file, moving to the next pending request once the current
 * request's file queue is empty. The current file queue is the request's own queue, so polling
 * here is what FileUploadRequest later sees as emptiness. removeFromQueue, clearAll and
 * skipCurrentComponent reach into the manager to cancel or skip work, and stopLooper discards both
 * the manager reference and the singleton.
 */
package aero.panasonic.inflight.crew.services.cmifileupload;

import aero.panasonic.inflight.services.utils.Log;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Entry point for File Upload Manager.
 * This will hold set of File upload requests and forward them to File Upload Manager.
 */
public class FileUploadRequestQueue {

    private static final String TAG = FileUploadRequestQueue.class.getSimpleName();

    private static FileUploadRequestQueue instance = null;
    private FileUploadManager uploadManager;
    private Iterator requestIterator;
    private FileUploadRequest currentRequest;
    private String currentRequestId;
    private Queue<FileUpload> currentFileUploads;
    /**
     * Keyed by request id; the LinkedHashMap keeps insertion order, and re-adding an existing id
     * replaces the request but keeps its original place.
     */
    private Map<String, FileUploadRequest> pendingRequests = null;
    /**
     * Starts true, becomes false when a file is handed out and true again once none is left;
     * addToQueue starts the manager only while it is true.
     */
    private boolean isIdle = true;

    /**
     * Creates the instance lazily; after stopLooper clears it, the next call builds a new queue
     * with a fresh manager lookup.
     */
    public static synchronized FileUploadRequestQueue getInstance(){

        if(instance == null){
            Log.v(TAG, "Creating FileUploadRequestQueue INSTANCE..");
            instance = new FileUploadRequestQueue();
        }
        return instance;
    }

    private FileUploadRequestQueue(){
        uploadManager = FileUploadManager.getInstance();
        pendingRequests = new LinkedHashMap<String, FileUploadRequest>();
        currentFileUploads = new ConcurrentLinkedQueue<FileUpload>();
    }

    public synchronized void addToQueue(FileUploadRequest uploadRequest){
        Log.v(TAG, "Add to queue: " + uploadRequest.getRequestId() + ", files to upload: " + uploadRequest.getFileUploads().size());
        // Exceptions are logged, not thrown, so a failed add returns without notice to the caller.
        try {
            if (pendingRequests != null) {
                pendingRequests.put(uploadRequest.getRequestId(), uploadRequest);
                Log.v(TAG, "Queue size: " + pendingRequests.size());
                if (isIdle)
                    uploadManager.setUpload();
            }
        }catch(Exception e){
            Log.e(TAG, "addToQueue(): " + e.getMessage());
        }
    }

    public synchronized void removeFromQueue(String requestId){

        if(pendingRequests != null){
            Log.v(TAG, "removeFromQueue() : Current request Id: " + currentRequestId + ": Requested requestId: " + requestId);
            if(!pendingRequests.isEmpty())
                pendingRequests.remove(requestId);

            // The id match ignores case. Clearing the current file queue, which is the request's
            // own queue, makes the next getNextFileUpload move on to the next pending request.
            if(currentRequestId != null && currentRequestId.equalsIgnoreCase(requestId)){
                Log.v(TAG, "remove current request : " + currentRequestId + ": from the queue. ");
                currentFileUploads.clear();
                uploadManager.cancelCurrentRequest();
            }
        }

    }

    public synchronized void clearAll(){
        if(pendingRequests != null && !pendingRequests.isEmpty())
            pendingRequests.clear();

        Log.v(TAG, "clearAll() : ");
        currentFileUploads.clear();
        // Also drops the manager and the singleton, so later getInstance calls start over.
        stopLooper();
    }

    public synchronized void skipCurrentComponent() {

        Log.v(TAG, "Current requestID: " + currentRequestId);
        uploadManager.skipCurrentFileUpload();

    }


    /**
     * Returns the next file, or null with isIdle set when no request has files left or an
     * exception is caught.
     */
    protected synchronized FileUpload getNextFileUpload(){

        try {

            if (currentFileUploads.isEmpty()) { //When upload of current request is complete and the pending requests exists, switch to the next one.

                // Cleared first so getCurrentFileUploadRequest returns null once nothing remains.
                currentRequest = null;
                requestIterator = pendingRequests.entrySet().iterator();

                if (pendingRequests.isEmpty()) {
                    Log.v(TAG, "Queue is empty");
                    isIdle = true;
                }else if (!requestIterator.hasNext()){
                    isIdle = true;
                    Log.v(TAG, "Queue is empty");
                }else {

                    // Takes the oldest pending request and removes it from the map, so each
                    // request is dequeued once.
                    Map.Entry entry = (Map.Entry) requestIterator.next();
                    currentRequest = (FileUploadRequest) entry.getValue();
                    requestIterator.remove();

                    if (currentRequest != null) {

                        Log.v(TAG, "getNextFileUpload()...: " + currentRequest.getRequestId());
                        currentRequest.getNoOfFiles();
                        // The request's own queue is used, so each poll below also empties the
                        // queue FileUploadRequest checks for its last file.
                        currentFileUploads = currentRequest.getFileUploads();
                        currentRequestId = currentRequest.getRequestId();

                        if (!currentFileUploads.isEmpty()) {
                            Log.v(TAG, "Current requestID: " + currentRequestId + ", Currently uploading: " + currentFileUploads.peek().getFileName() + ", file count : " + currentFileUploads.size());
                            isIdle = false;
                            return currentFileUploads.poll();
                        } else { //Current request has no files; move on to the next request.
                            Log.v(TAG, "Current request: " + currentRequestId + " does not have any files to upload. " + currentFileUploads.size() + ". Get the next request from queue");
                            return getNextFileUpload();
                        }

                    } else {
                        Log.v(TAG, "Current request: " + currentRequest + " is null. Get the next request from queue");
                        return getNextFileUpload();
                    }
                }
            } else if(!currentFileUploads.isEmpty()){
                //Continue with the current request
                Log.v(TAG, "Current requestID...1: " + currentRequestId + ", Currently uploading: " + currentFileUploads.peek().getFileName() + ", file count : " + currentFileUploads.size());
                isIdle = false;
                return currentFileUploads.poll();
            }
        }catch(Exception e){
            Log.e(TAG, "getNextFileUpload()...." + 1 + e);
        }
        isIdle = true;
        return null;
    }

    protected FileUploadRequest getCurrentFileUploadRequest(){
        return currentRequest;
    }

    /**
     * Stops the manager, then drops both it and the singleton reference; the fields of this object
     * are not otherwise reset.
     */
    public void stopLooper(){
        if(uploadManager != null)
            uploadManager.stopLooper();
        uploadManager = null;
        instance = null;
    }

    @Override
    protected void finalize() throws Throwable {
        stopLooper();
        super.finalize();
    }
}
