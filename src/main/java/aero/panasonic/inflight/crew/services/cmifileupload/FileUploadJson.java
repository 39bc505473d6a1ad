package aero.panasonic.inflight.crew.services.cmifileupload;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This singleton is responsible for building the literal JSON data of {@link FileUpload} object
 */
public class FileUploadJson {

	private static final String TAG = FileUploadJson.class.getSimpleName();

	private static FileUploadJson instance = null;
	/**
	 * Static and shared, so it always holds the last upload passed to getFileUploadJson.
	 */
	private static FileUpload currentUpload;
	
	public static synchronized FileUploadJson getInstance() {
		if (instance == null) {
			instance = new FileUploadJson();
		}

		return instance;
	}
	
	private FileUploadJson() {
		
	}
	
	/**
	 * Generates JSON object from a single item in the request queue.
	 * @param fileUpload the file upload to describe
	 * @return JSONObject of the file upload
	 */
	public JSONObject getFileUploadJson(FileUpload fileUpload){
		// Every call replaces the shared field, and the fields below are read back from it. A null
		// argument throws at the log line that follows.
		FileUploadJson.currentUpload = fileUpload;
		
		Log.v(TAG, "getJsonArrayOfFileUploads().." + currentUpload.getFileName());
		JSONObject jsonObject = new JSONObject();
		try {

			
			jsonObject.put("file_name", currentUpload.getFileName());
			Log.v(TAG, jsonObject.getString("file_name"));
			
			jsonObject.put("check_sum", currentUpload.getChecksum());
			Log.v(TAG, String.valueOf(jsonObject.getLong("check_sum")));

			jsonObject.put("size", currentUpload.getFileSize());
			// check_sum and size are stored as longs. getString returns their text form here.
			Log.v(TAG, String.valueOf(jsonObject.getString("size")));

			jsonObject.put("part_number", currentUpload.getPartNumber());
			Log.v(TAG, jsonObject.getString("part_number"));

			jsonObject.put("version", currentUpload.getVersion());
			Log.v(TAG, jsonObject.getString("version"));

			jsonObject.put("op_type", currentUpload.getOperationType());
			Log.v(TAG, jsonObject.getString("op_type"));
			
			
		} catch (JSONException e) {
			// On a JSONException the remaining fields are skipped and the partly filled object is
			// still returned.
			e.printStackTrace();
			Log.e(TAG, "Error getJsonArrayOfFileUploads().." + e.getMessage());
		}
		
		Log.v(TAG, "getJsonArrayOfFileUploads().." + jsonObject.toString());
		return jsonObject;
	}

}
