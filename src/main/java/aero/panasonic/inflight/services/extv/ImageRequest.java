/*
 * Fetches guide images: the constructor keeps the non-null URLs of the given Images, and
 * toParcelable sends them as one list. The reply maps each URL to a content URI whose first row's
 * "value" blob is decoded into a Bitmap. Decoded images are collected by URL and handed to the
 * listener through post, or reported as an error when none decode.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.ifedataservice.aidl.EPGRequestParcelable;
import aero.panasonic.inflight.services.utils.RequestType;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getImages: asks the data service for the images' URLs; its answer names, per URL, the cached file
 * holding the image, which is decoded here.
 */
class ImageRequest extends RequestBase {
	private final ProgramGuideV1.ImageListener listener;
	private final EPGController controller;
	private final ArrayList<String> urls = new ArrayList<>();
	private final Map<String, Bitmap> images = new HashMap<>();

	ImageRequest(EPGController controller, List<Images> images, ProgramGuideV1.ImageListener listener) {
		super(controller, RequestType.REQUEST_EPG_GET_IMAGES, listener);
		this.controller = controller;
		this.listener = listener;
		// Entries that are null or have no URL are dropped, so the request may carry an empty
		// list.
		for (int i = 0; images != null && i < images.size(); i++) {
			if (images.get(i) != null && images.get(i).getUrl() != null) {
				urls.add(images.get(i).getUrl());
			}
		}
	}

	@Override
	protected EPGRequestParcelable toParcelable() {
		Bundle params = new Bundle();
		params.putStringArrayList(KEY_URL, urls);
		return new EPGRequestParcelable(getRequestType(), params);
	}

	@Override
	protected void onEPGDataReceived(Bundle readBundle) {
		// Cleared first so a second reply does not mix in bitmaps from the previous one; duplicate
		// URLs collapse into one map entry.
		images.clear();
		for (String url : urls) {
			String key = readBundle == null ? null : readBundle.getString(url);
			if (key == null) {
				continue;
			}
			// try-with-resources closes the cursor even when decoding throws; a null cursor is
			// allowed and skipped.
			try (Cursor cursor = controller.getContentResolver().query(Uri.parse(key), null, null, null, null)) {
				if (cursor != null && cursor.moveToFirst()) {
					byte[] blob = cursor.getBlob(cursor.getColumnIndex("value"));
					Bitmap bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
					if (bitmap != null) {
						images.put(url, bitmap);
					}
				}
			}
		}
		// ERROR_PROGRAMS_NOT_FOUND is reported only when not a single URL produced a bitmap;
		// partial results still succeed.
		if (images.isEmpty()) {
			onEPGError(ProgramGuideV1.Error.ERROR_PROGRAMS_NOT_FOUND);
		} else {
			post();
		}
	}

	@Override
	protected void post() {
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onImageReceived(images);
				}
			}
		});
	}

	@Override
	protected void onStop() {
	}
}
