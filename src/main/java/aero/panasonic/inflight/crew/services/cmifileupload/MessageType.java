package aero.panasonic.inflight.crew.services.cmifileupload;

/**
 * This enum represents the kinds of upload message that are sent
 * and the acknowledgements that are received
 *
 */
public enum MessageType {

    /**
     * Opens the upload of a file with its session id and start position.
     */
    REQUEST_HEADER,

    /**
     * Packet header carrying a part of the file with its offset and size.
     */
    PACKET_HEADER,

    /**
     * End-of-file message sent when a file has been transferred.
     */
    EOF_PACKET_HEADER,

    /**
     * Acknowledgement of a request header or packet header.
     */
    UPLOAD_RESPONSE_MESSAGE,

    /**
     * Status sent back after the end-of-file message.
     */
    STATUS_MESSAGE
}
