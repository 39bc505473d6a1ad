package aero.panasonic.inflight.crew.services.cmifileupload;

import aero.panasonic.inflight.services.utils.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This singleton class manages file uploads. It reads each file through a
 * {@link FileChannel} and sends it in packets.
 */
public class FileUploadManager {
    private static final String TAG = FileUploadManager.class.getSimpleName();

    /**
     * True while an upload is in progress. setUpload only starts an upload when it can switch this
     * from false to true.
     */
    private AtomicBoolean uploadActive = null;
    private RandomAccessFile randomAccessFile;
    private FileChannel fileChannel;
    private static FileUploadManager instance;
    private Thread workerThread;
    /**
     * Static and replaced for each file. It is null between uploads, after stopUploadThreadLooper.
     */
    private static FileUploadSocketThread worker;

    /**
     * Next byte of the file to read. sendPacket sets it from the acknowledged offset, and
     * readPayload moves it forward by the bytes read.
     */
    private int filePosition = 0;
    private FileUpload currentUpload;
    private FileUploadRequest currentRequest;
    /**
     * Largest packet payload. It is public and not final, so a change applies to the next read. A
     * 25000-byte file goes out as 10240, 10240 and 4520 bytes.
     */
    public static int BUFFER_SIZE = 10240; //in bytes
    private int bytesRead;
    private boolean packetPending;
    /**
     * Reset for each file. It counts only bytes read in this session, so bytes before the start
     * offset are not included.
     */
    private long totalBytesRead = 0;

    // to note the response time
    private long startTime;

    private FileUploadManager() {
        uploadActive = new AtomicBoolean(false);
    }

    public static synchronized FileUploadManager getInstance() {
        if (instance == null) {
            instance = new FileUploadManager();
        }
        return instance;
    }

    /**
     * Get request from queue manager and begin upload
     */
    public synchronized void setUpload() {
        Log.v(TAG, "setUpload(): ");
        // compareAndSet lets only one of several concurrent callers start an upload. Calls made
        // while an upload is active do nothing.
        if (uploadActive.compareAndSet(false, true)) {
            beginUpload();
        }
    }

    /**
     * Takes the next file upload and the current request from the request queue,
     * starts a worker thread for the upload and sends the request header.
     */
    public synchronized void beginUpload() {
        try {
            Log.v(TAG, "beginUpload(): ");
            totalBytesRead = 0;
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            randomAccessFile = null;
            fileChannel = null;
            // Cleared before taking from the queue, so when the queue is empty the flag stays
            // false and a later setUpload can start again.
            uploadActive.set(false);
            currentUpload = FileUploadRequestQueue.getInstance().getNextFileUpload();
            currentRequest = FileUploadRequestQueue.getInstance().getCurrentFileUploadRequest();
            Log.v(TAG, "beginUpload():....111... " + currentUpload + " : " + currentRequest);

            if (currentRequest != null && currentUpload != null) {
                Log.v(TAG, "beginUpload():....1 ");
                uploadActive.set(true);

                currentRequest.setRequestProgressBase();
                currentRequest.setCurrentFileUpload(currentUpload);

                // A new worker and thread are made for each file. The thread is started before
                // upload() sends the header through the worker.
                worker = new FileUploadSocketThread(currentUpload);

                workerThread = new Thread(worker);

                if (workerThread != null) {
                    workerThread.start();
                }

                upload();
            }
        } catch (Exception exc) {
            // The exception is only logged. Nothing is rethrown and no worker is started after the
            // failure point.
            Log.e(TAG, "beginUpload(): " + exc.getMessage());
        }
    }

    /**
     * Sends the request header, or the EOF packet header when the upload starts at the end of the file.
     */
    public synchronized void upload() {

        startTime = System.currentTimeMillis();
        Log.e(TAG, "Start time: " + startTime);

        packetPending = true;

        if (1 != 0) {
            // A start offset equal to the file size leaves nothing to send, so the upload goes
            // straight to EOF. The int offset is widened to long for the comparison.
            if (currentUpload.getStartOffset() == currentUpload.getFileSize()) {
                sendEof();
            } else {
                worker.sendMessage(buildMessage(MessageType.REQUEST_HEADER),
                        MessageType.REQUEST_HEADER);
            }
        }
    }

    /**
     * Sends the next packet from the current file position
     */
    protected synchronized void uploadFileContent() {
        sendPacket(filePosition);
    }

    /**
     * Sends a packet header with the payload read from the given offset
     * and resets the packetPending flag
     * 
     * @param offset file offset of the packet
     */
    private void sendPacket(int offset) {
        if (currentUpload != null) {
            // filePosition must be set before buildMessage, because readPayload reads from
            // filePosition.
            filePosition = offset;
            packetPending = false;
            currentUpload.setFileOffset(offset);
            worker.sendMessage(buildMessage(MessageType.PACKET_HEADER),
                    MessageType.PACKET_HEADER);
        }
    }

    /**
     * Builds an {@link UploadParams} of the given {@link MessageType} for the current upload.
     * 
     * @param messageType type of the message
     * @return the message, empty when there is no current upload
     */
    private UploadParams buildMessage(MessageType messageType) {
        UploadParams msg = new UploadParams();
        if (currentUpload != null) {
            Log.v(TAG, "Getting packet for File: " + currentUpload.getPacketSize() + " : "
                    + messageType);

            try {
                msg.put("message_type", messageType);

                switch (messageType) {
                    case REQUEST_HEADER:
                        Log.v(TAG, "Session Id: " + currentUpload.getSessionId());
                        Log.v(TAG, "Start offset: " + currentUpload.getStartOffset());
                        msg.put("sessionId", currentUpload.getSessionId());
                        msg.put("startPosition", currentUpload.getStartOffset());
                        break;
                    case PACKET_HEADER:
                        Log.v(TAG, "Session Id: " + currentUpload.getSessionId());
                        Log.v(TAG, "File offset: " + currentUpload.getFileOffset());
                        Log.v(TAG, "Packet Size: " + currentUpload.getPacketSize());
                        msg.put("sessionId", currentUpload.getSessionId());
                        msg.put("fileOffset", currentUpload.getFileOffset());
                        // readPayload must run before packetSize is added, since it is readPayload
                        // that sets the packet size to the bytes it read.
                        msg.put("payload", readPayload(currentUpload));
                        msg.put("packetSize", currentUpload.getPacketSize());
                        break;

                    case EOF_PACKET_HEADER:
                        Log.v(TAG, "Session Id: " + currentUpload.getSessionId());
                        Log.v(TAG, "File offset: " + currentUpload.getStartOffset());
                        Log.v(TAG, "Packet Size: " + currentUpload.getPacketSize());
                        msg.put("sessionId", currentUpload.getSessionId());
                        msg.put("startPosition", currentUpload.getStartOffset());
                        msg.put("packetSize", currentUpload.getPacketSize());
                        break;

                    default:
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return msg;
    }

    /**
     * Reads the next packet of at most {@link #BUFFER_SIZE} bytes from the file,
     * using {@link RandomAccessFile} and {@link FileChannel}
     * 
     * @param upload the upload whose file is read
     * @return the packet payload, or null when nothing could be read
     */
    private ByteBuffer readPayload(FileUpload upload) {
        Log.v(TAG, "readFromFile");
        ByteBuffer buffer = null;
        try {
            Log.v(TAG, "mStartPosition..: " + filePosition);
            // The file is opened on the first packet and kept open for the rest of the file.
            // beginUpload nulls both fields so the next file is opened fresh.
            if (randomAccessFile == null && fileChannel == null) {
                Log.v(TAG, "readFromFile....1");
                randomAccessFile = new RandomAccessFile(upload.getFilePath(), "r");
                fileChannel = randomAccessFile.getChannel();
            }

            // Bytes left = channel size minus filePosition. With size 25000 and position 20480,
            // 4520 bytes are allocated.
            if ((fileChannel.size() - filePosition) > 0) {
                buffer = ByteBuffer.allocate((int) ((fileChannel.size() - filePosition) > BUFFER_SIZE
                        ? BUFFER_SIZE : (fileChannel.size() - filePosition)));
                buffer.clear();

                // A positional read does not move the channel's own position, so filePosition is
                // moved forward by hand below.
                bytesRead = fileChannel.read(buffer, filePosition);

                Log.v(TAG, "ByteRead = " + buffer.limit());
                currentUpload.setPacketSize(bytesRead);
                Log.v(TAG, "readFromFile....2" + currentUpload.getPacketSize());
                // The flip makes the buffer readable from 0 up to the bytes just read.
                buffer.flip();
                totalBytesRead += bytesRead;
                Log.v(TAG, "Total bytes read = " + totalBytesRead);

                reportProgress(totalBytesRead);

                filePosition += bytesRead;

                return buffer;
            }

            else {
                // With nothing left at filePosition the upload is reported as a 400 failure and
                // null is returned as the payload.
                if (currentRequest != null) {
                    Log.v(TAG, "notifyUploadFailure() ");
                    currentRequest.updateFileUploadFailure(400);
                }
                beginNextUpload(-1);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            beginNextUpload(-1);

        } catch (IOException e) {
            e.printStackTrace();
            beginNextUpload(-1);

        }

        return buffer;
    }

    /**
     * @return whether the file position has not reached the end of the file
     */
    protected boolean hasRemaining() {

        // Needs the channel opened by readPayload; before the first packet fileChannel is null. An
        // IOException counts as nothing remaining.
        synchronized (this) {
            try {
                Log.v(TAG, "hasRemaining() ? " + (filePosition != fileChannel.size()));
                return filePosition != fileChannel.size();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Handle acknowledgment of uploaded file
     */
    protected void ackReceived(MessageType messageType, int status, int startOffset) {
        Log.v(TAG, "Ack received : " + messageType.name());

        switch (messageType) {
            case UPLOAD_RESPONSE_MESSAGE:
                Log.v(TAG, "Ack received : Status: " + status + ", startPosition: " + startOffset);

                // 200 and 416 go on sending. 400, 404 and 409 report the failure and move to the
                // next upload. Any other status is ignored and nothing more is sent.
                switch (status) {
                    case 200:
                        // The offset in the ack, not the local filePosition, decides where the
                        // next packet starts.
                        sendPacket(startOffset);
                        break;

                    case 400:
                        if (currentRequest != null) {
                            Log.v(TAG, "notifyUploadFailure() ");
                            currentRequest.updateFileUploadFailure(status);
                        }
                        beginNextUpload(-1);

                        break;

                    case 404:
                        if (currentRequest != null) {
                            Log.v(TAG, "notifyUploadFailure() ");
                            currentRequest.updateFileUploadFailure(status);
                        }
                        beginNextUpload(-1);

                        break;

                    case 409:

                        if (currentRequest != null) {
                            Log.v(TAG, "notifyUploadFailure() ");
                            currentRequest.updateFileUploadFailure(status);
                        }

                        beginNextUpload(-1);

                        break;

                    case 416:
                        // 416 also records the given offset as the new start offset before sending
                        // from it.
                        currentUpload.setStartOffset(startOffset);
                        sendPacket(startOffset);
                        break;

                    default:
                        break;
                }
                break;

            case STATUS_MESSAGE:
                handleEofAck(status, startOffset);
                break;

            default:
                break;
        }
    }

    /**
     * Updates the current request with the progress of the current upload
     * 
     * @param totalBytesRead bytes read so far
     */
    private void reportProgress(long totalBytesRead) {
        if (currentRequest != null) {
            Log.v(TAG, "Total bytes read while calculating progress: "

                    + totalBytesRead);
            currentRequest.updateFileUploadProgress(currentUpload, totalBytesRead);

        }
    }

    /**
     * Notifies the current request that the upload is complete
     * 
     * @param curUpload the completed upload
     */
    private void onUploadComplete(FileUpload curUpload) {
        if (currentRequest != null && curUpload != null) {
            Log.v(TAG, "Upload complete: " + curUpload.getFileName());
            currentRequest.updateFileUploadProgressComplete(curUpload);
        }
    }

    /**
     * Initiates upload stop for current upload, unless the whole file has been read
     */
    protected synchronized void skipCurrentFileUpload() {
        Log.v(TAG, "skipCurrentFileUpload()");
        // A file whose bytes have all been read is not skipped and is left to finish.
        if (currentUpload != null && (worker != null)
                && (totalBytesRead != currentUpload.getFileSize())) {

            // A start offset of -1 with status 200 counts as a skip. No completion is reported,
            // and beginNextUpload takes the unsent part off the request size.
            handleEofAck(-1, 200);
        }
    }

    /**
     * Initiates upload stop for current upload
     */
    public void cancelCurrentRequest() {
        Log.v(TAG, "cancelCurrentRequest()");
        if (currentUpload != null && (worker != null)) {

            handleEofAck(-1, 200);
        }
    }

    /**
     * Sends the EOF packet header for the current upload
     */
    protected synchronized void sendEof() {

        Log.v(TAG, "sendEof = " + bytesRead);
        packetPending = true;

        // Both are set to -1 before the message is built, so the EOF header carries -1 for
        // startPosition and packetSize.
        currentUpload.setStartOffset(-1);
        currentUpload.setPacketSize(-1);
        worker.sendMessage(buildMessage(MessageType.EOF_PACKET_HEADER),
                MessageType.EOF_PACKET_HEADER);
    }

    /**
     * Handles the EOF acknowledgement: on success moves on to the next upload,
     * on an error status reports the failure and skips the upload
     * 
     * @param startOffset -1 when the upload was skipped or cancelled
     * @param status acknowledgement status
     */
    private void handleEofAck(int startOffset, int status) {
        long end = System.currentTimeMillis();
        Log.e(TAG, "End time: " + (end - startTime));
        Log.v(TAG, "EOF Ack received : Status: " + status + ", sessionId: " + startOffset);

        switch (status) {
            case 200:
                // -1 marks a skip or cancel. Only any other offset reports the upload as complete.
                if (startOffset != -1) {
                    onUploadComplete(currentUpload);
                }
                beginNextUpload(startOffset);

                break;
            case 400:
                if (currentRequest != null) {
                    Log.v(TAG, "notifyUploadFailure() ");
                    currentRequest.updateFileUploadFailure(status);
                }
                beginNextUpload(-1);

                break;
            case 406:
                if (currentRequest != null) {
                    Log.v(TAG, "notifyUploadFailure() ");
                    currentRequest.updateFileUploadFailure(status);
                }
                beginNextUpload(-1);

                break;
            case 500:
                if (currentRequest != null) {
                    Log.v(TAG, "notifyUploadFailure() ");
                    currentRequest.updateFileUploadFailure(status);
                }
                beginNextUpload(-1);

                break;

            default:
                break;
        }
    }

    /**
     * Stops the current worker and begins the next upload. With -1 the rest of the
     * current file is taken off the request size and the progress is reported.
     * 
     * @param startOffset -1 when the current upload was skipped or failed
     */
    protected synchronized void beginNextUpload(int startOffset) {

        // Requires currentUpload and currentRequest to be non-null. With fileSize 5000 and
        // startOffset 1000, updateRequestSize receives 4000.
        if (startOffset == -1) {
            Log.v(TAG, "Bytes read while skipping : " + totalBytesRead + ": filesize : "
                    + currentUpload.getFileSize());
            currentRequest.updateRequestSize(currentUpload.getFileSize()
                    - currentUpload.getStartOffset());
            reportProgress(totalBytesRead);
        }
        // The old worker must be stopped before beginUpload replaces the static worker field.
        stopUploadThreadLooper();
        beginUpload();
    }

    /**
     * Restarts the current upload
     */
    protected void connectionReset() {

        // Sends the header again from the stored start offset. filePosition is not reset here.
        if (currentUpload != null) {
            upload();
        }

    }

    /**
     * Stop background thread
     */
    protected void stopUploadThreadLooper() {
        // When there is no worker, as after a previous call, only the fields are reset.
        if (worker != null) {
            worker.stop();
        }
        worker = null;
        workerThread = null;
        uploadActive.set(false);

    }

    /**
     * Stop background thread and nullify {@link FileUploadManager}
     */
    protected void stopLooper() {
        stopUploadThreadLooper();
        // The next getInstance call creates a fresh manager.
        instance = null;
    }
}
