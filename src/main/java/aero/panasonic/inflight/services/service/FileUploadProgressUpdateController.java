package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.crew.services.cmifileupload.FileUploadRequest;

import android.os.Bundle;
import android.os.Message;

/**
 * Packs an upload result into a Message and posts it to IfeDataService.handler.
 */
public class FileUploadProgressUpdateController implements Runnable {

    private FileUploadRequest request;
    private String responseData;
    private boolean success;

    /**
     * success stays false here, so run() always sends what = 93.
     */
    public FileUploadProgressUpdateController(FileUploadRequest request, String responseData) {
        this.request = request;
        this.responseData = responseData;
    }

    public FileUploadProgressUpdateController(FileUploadRequest request, String responseData, boolean success) {
        this.request = request;
        this.responseData = responseData;
        this.success = success;
    }

    @Override
    public void run() {
        Message message = new Message();
        // arg1 carries the remote reference id and obj carries the request id. The request id is
        // also stored in the bundle.
        message.arg1 = request.getRemoteRefId();
        message.obj = request.getRequestId();
        Bundle bundle = new Bundle();
        bundle.putString("data_response", responseData);
        bundle.putString("request_id", request.getRequestId());
        message.setData(bundle);

        // 93 is sent on failure and 94 on success.
        if(!success)
            message.what = 93;
        else
            message.what = 94;

        IfeDataService.setScreenLanguageCode.sendMessage(message);
    }
}
