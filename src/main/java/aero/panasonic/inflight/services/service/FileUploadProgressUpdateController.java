/*
 * When run, builds an Android Message for a file upload request and posts it to
 * IfeDataService.responseHandler. The constructor chosen fixes the message code. Nothing is built
 * or sent until run() is called, on whichever thread calls it.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.crew.services.cmifileupload.FileUploadRequest;

import android.os.Bundle;
import android.os.Message;

public class FileUploadProgressUpdateController implements Runnable {

    private FileUploadRequest request;
    private String responseData;
    /**
     * The message of IfeDataService's component callbacks: 93 progress, 92 success, 94 failure.
     */
    private int what = 93;

    /**
     * A progress update (what = 93).
     */
    public FileUploadProgressUpdateController(FileUploadRequest request, String responseData) {
        this.request = request;
        this.responseData = responseData;
    }

    /**
     * The request's success, its last file uploaded (what = 92), or a file's failure (what = 94).
     */
    public FileUploadProgressUpdateController(FileUploadRequest request, String responseData, boolean success) {
        this.request = request;
        this.responseData = responseData;
        // A true flag gives 92 and a false flag gives 94.
        this.what = success ? 92 : 94;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.arg1 = request.getRemoteRefId();
        // The request id travels twice: as the message object and in the bundle under request_id.
        message.obj = request.getRequestId();
        Bundle bundle = new Bundle();
        bundle.putString("data_response", responseData);
        bundle.putString("request_id", request.getRequestId());
        message.setData(bundle);

        message.what = what;

        // responseHandler is static and must already be set when run() executes.
        IfeDataService.responseHandler.sendMessage(message);
    }
}
