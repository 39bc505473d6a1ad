package aero.panasonic.inflight.crew.services.cmifileupload;

import java.util.HashMap;

/**
 * One command for the upload socket (FileUploadSocketThread): "message_type" holds its MessageType, the other
 * keys (sessionId, startPosition, fileOffset, packetSize, payload) the header fields and data.
 */
class UploadParams extends HashMap<String, Object> {
}
