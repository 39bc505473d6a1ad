/*
 * Mutable state for one file in an upload. The constructor sets the file's identity, checksum,
 * size, session and start offset. FileUploadManager updates fileOffset and packetSize as each
 * packet is read, and sets startOffset and packetSize to -1 before sending the EOF header.
 * FileUploadJson serializes the name, checksum, size, part number, version and operation type.
 */
package aero.panasonic.inflight.crew.services.cmifileupload;

public class FileUpload{

	private String fileName;
	private String filePath;
	private long checksum;
	private long fileSize;
	private String partNumber;
	private String version;
	private String operationType;
	private int sessionId;
	/**
	 * FileUploadManager compares this to fileSize: when they are equal it sends EOF straight away.
	 * A 416 acknowledgement moves it to the server's offset.
	 */
	private int startOffset;
	/**
	 * Offset of the packet being sent, set by the manager each time a packet goes out.
	 */
	private int fileOffset;
	/**
	 * Bytes actually read into the latest payload, at most the manager's BUFFER_SIZE, or -1 for
	 * the EOF header.
	 */
	private int packetSize;
	/**
	 * Starts at 0 and changes only through its setter.
	 */
	private int uploadProgressPercent;
	private boolean terminating;

	/**
	 * fileOffset, packetSize and uploadProgressPercent start at 0 and terminating starts false,
	 * because the constructor leaves them unset.
	 */
	public FileUpload(String fileName, String filePath, String partNumber, String version,
			String operationType, long checksum, long fileSize, int sessionId, int startOffset) {
		this.fileName = fileName;
		this.filePath = filePath;
		this.partNumber = partNumber;
		this.version = version;
		this.operationType = operationType;
		this.checksum = checksum;
		this.fileSize = fileSize;
		this.sessionId = sessionId;
		this.startOffset = startOffset;
	}
	
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public long getChecksum() {
		return checksum;
	}

	public void setChecksum(long checksum) {
		this.checksum = checksum;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public int getSessionId() {
		return sessionId;
	}

	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	public int getStartOffset() {
		return startOffset;
	}

	public void setStartOffset(int startOffset) {
		this.startOffset = startOffset;
	}

	public int getFileOffset() {
		return fileOffset;
	}

	public void setFileOffset(int fileOffset) {
		this.fileOffset = fileOffset;
	}

	public int getPacketSize() {
		return packetSize;
	}

	public void setPacketSize(int packetSize) {
		this.packetSize = packetSize;
	}

	public int getUploadProgressPercent() {
		return uploadProgressPercent;
	}

	public void setUploadProgressPercent(int uploadProgressPercent) {
		this.uploadProgressPercent = uploadProgressPercent;
	}

	public void setIsTerminating(boolean isTerminating) {
		this.terminating = isTerminating;
	}

	public boolean isTerminating() {
		return terminating;
	}
	
}
