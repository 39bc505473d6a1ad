/*
 * Tracks one upload request made of a queue of files and turns byte counts into progress and error
 * messages. Chunk reports go through updateFileUploadProgress, finished files through
 * updateFileUploadProgressComplete and failures through updateFileUploadFailure; each builds a
 * JSON string and hands it to a FileUploadProgressUpdateController whose run() is called directly.
 * Request progress is the bytes of earlier files, folded in by setRequestProgressBase, plus the
 * current file's bytes, divided by a total that updateRequestSize can shrink. The file queue is
 * the same object FileUploadRequestQueue polls from, so its emptiness marks the last file handed
 * out.
 */
package aero.panasonic.inflight.crew.services.cmifileupload;

import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.service.FileUploadProgressUpdateController;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploadRequest {

    private static final String TAG = FileUploadRequest.class.getSimpleName();

    private String requestId;
    private int remoteRefId;
    /**
     * Shared with FileUploadRequestQueue, which polls files straight from this queue; it is empty
     * once the last file has been taken.
     */
    private ConcurrentLinkedQueue<FileUpload> fileUploads;
    private FileUpload currentFileUpload;
    /**
     * Count taken at construction; it does not change as files are polled.
     */
    private int noOfFiles;
    private long mTotalRequestSize;

    /**
     * Bytes of the current file sent so far; each chunk report replaces it rather than adding to
     * it.
     */
    private long bytesRead = 0;
    /**
     * Bytes of earlier files, grown only by setRequestProgressBase.
     */
    private long requestBytesRead = 0;
    private float progressFactor = 1;
    private float fileUploadBase = 0;

    public FileUploadRequest(String requestId, long  requestSize, ConcurrentLinkedQueue<FileUpload> fileUploads, int remoteRef){

        this.requestId = requestId;
        this.fileUploads = fileUploads;
        this.noOfFiles = fileUploads.size();
        this.remoteRefId = remoteRef;
        this.mTotalRequestSize = requestSize;

    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public ConcurrentLinkedQueue<FileUpload> getFileUploads() {
        return fileUploads;
    }

    public int getNoOfFiles() {
        return noOfFiles;
    }

    public int getRemoteRefId() {
        return remoteRefId;
    }

    /**
     * Folds the current file's bytes into the base; a second call before bytesRead changes counts
     * the same bytes twice.
     */
    protected void setRequestProgressBase(){
        requestBytesRead += bytesRead;
    }

    public void setCurrentFileUpload(FileUpload setUpload){

        this.currentFileUpload = setUpload;

    }

    protected void updateFileUploadProgress(FileUpload fUpload, long chunkBytesWritten){

        if(fUpload != null){

            Log.v(TAG, "Bytes Read : " + String.valueOf(chunkBytesWritten));

            currentFileUpload = fUpload;
            bytesRead = chunkBytesWritten; //Update current file upload progress incrementally

            if(fileUploadBase == 0)
                fileUploadBase = (float)((progressFactor/100)*fUpload.getFileSize());

            float fileUploadPer = 0;

            // Measured against the bytes left after the start offset. Example: a 500-byte file
            // resumed at offset 100 with 200 bytes written gives 200 / 400 * 100 = 50.
            if(currentFileUpload != null)
                fileUploadPer = Utils.format(Utils.format((float) ((float) chunkBytesWritten/(currentFileUpload.getFileSize()-currentFileUpload.getStartOffset()) *100)));

            float reqProgress = Utils.format(computeRequestProgress());

            // A report that reaches 100% sends nothing here; the 100% message comes from
            // updateFileUploadProgressComplete.
            if(fileUploadPer < 100) {

                Log.v(TAG, "Upload % for : " + currentFileUpload.getFileName() + " is " + fileUploadPer);
                Log.v(TAG, "Request progress %: " + reqProgress);

                new FileUploadProgressUpdateController(this, buildProgressJson(fileUploadPer, reqProgress)).run();
            }
        }
    }

    /**
     * A file is uploaded: its 100% goes out as progress, or, for the request's last file (its queue
     * is then empty), as the request's success.
     */
    protected void updateFileUploadProgressComplete(FileUpload fUpload){
        if(fUpload != null) {

            currentFileUpload = fUpload;

            float reqProgress = Utils.format(computeRequestProgress());

            Log.v(TAG, "Upload % for : " + currentFileUpload.getFileName() + " is " + 100f);
            Log.v(TAG, "Request progress %: " + reqProgress);

            // Emptiness reflects polling by FileUploadRequestQueue, so the flagged message goes
            // out when no file of this request is left to hand out.
            if (fileUploads.isEmpty())
                new FileUploadProgressUpdateController(this, buildProgressJson(100, reqProgress), true).run();
            else
                new FileUploadProgressUpdateController(this, buildProgressJson(100, reqProgress)).run();
        }
    }

    /**
     * Sends the error with flag false; currentFileUpload must already be set, since the JSON reads
     * its name, part number and version.
     */
    protected void updateFileUploadFailure(int errorId){

        new FileUploadProgressUpdateController(this, buildErrorJson(errorId), false).run();

    }

    private float computeRequestProgress(){
        Log.v(TAG, "Request progress base: " + requestBytesRead + ": Total Request Size: " + mTotalRequestSize);
        Log.v(TAG, "Request progress per fileUpload: " + bytesRead);

        float requestPer = 0;

        // Gives 0 when the total is zero or less, or when the counted bytes exceed it. Example:
        // 300 earlier bytes plus 200 current bytes over a total of 1000 gives 50%.
        if(mTotalRequestSize > 0 && mTotalRequestSize >= (bytesRead + requestBytesRead))
            requestPer = Utils.format((float)((float)(bytesRead + requestBytesRead) / (float)mTotalRequestSize) * 100);

        return requestPer;
    }

    /**
     * Shrinks the total by bytes that will no longer be sent and drops the current file's count
     * without folding it into the base. Example: total 1000, base 400, removing 300 leaves 700, so
     * progress becomes 400 / 700, about 57%.
     */
    protected void updateRequestSize(long sizeRemoved){
        Log.v(TAG, "Request bytes read: " + bytesRead + ": Total request size: " + mTotalRequestSize);
        mTotalRequestSize -= sizeRemoved; //Decrement the Request size
        bytesRead = 0; //Reset the bytesRead
        Log.v(TAG, "After deduction Request bytes read: " + requestBytesRead + ": Total request size: " + mTotalRequestSize);
    }

    private String buildProgressJson(float fuProgress, float reqProgress){

        JSONObject progress = new JSONObject();

        // A JSONException is only logged, so the caller gets whatever keys were put before it.
        try{
            progress.put("file_name", currentFileUpload.getFileName());
            progress.put("file_upload_progress", (double) fuProgress);
            progress.put("req_upload_progress", (double) reqProgress);

        } catch (JSONException e){
            Log.e(TAG, e.getMessage());
        }

        return progress.toString();

    }

    private String buildErrorJson(int errorId){

        JSONObject error = new JSONObject();

        try{
            error.put("file_name", currentFileUpload.getFileName());
            error.put("part_number", currentFileUpload.getPartNumber());
            error.put("version", currentFileUpload.getVersion());

            // HTTP status codes are mapped to DataError ids; any code not listed becomes the
            // generic server error.
            switch(errorId){

                case 400:
                    error.put("error", DataError.DATA_ERROR_LMS_UPLOAD_UNRECOGNIZED_FILE.getErrorId());
                    break;

                case 404:
                    error.put("error", DataError.DATA_ERROR_LMS_UPLOAD_INVALID_SESSION_ID.getErrorId());
                    break;

                case 406:
                    error.put("error", DataError.DATA_ERROR_LMS_UPLOAD_CHECKSUM_DID_NOT_MATCH.getErrorId());
                    break;

                case 409:
                    error.put("error", DataError.DATA_ERROR_LMS_UPLOAD_SESSION_ID_EXIST.getErrorId());
                    break;

                case 500:
                    error.put("error", DataError.DATA_ERROR_LMS_UPLOAD_OPERATION_UNAUTHORIZED.getErrorId());
                    break;

                default:
                    error.put("error", DataError.DATA_ERROR_SERVER_ERROR.getErrorId());
                    break;
            }

        } catch (JSONException e){
            Log.e(TAG, e.getMessage());
        }

        return error.toString();

    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
