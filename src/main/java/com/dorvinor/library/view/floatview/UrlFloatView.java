/*
 * Floating hotspot for a web link; a tap starts the link box activity with the link's target in
 * the "extra_url" extra.
 */
package com.dorvinor.library.view.floatview;

import android.content.Context;
import android.content.Intent;

import com.dorvinor.library.activity.LinkBoxActivity;
import com.dorvinor.library.util.DatabaseHelper;

public class UrlFloatView extends FloatView {

	public UrlFloatView(Context context, final DatabaseHelper.PageUrl pageLink) {
		super(context, pageLink);
	}

	@Override
	public void handleTap() {
		DatabaseHelper.PageUrl pageUrl = (DatabaseHelper.PageUrl) mPageLink;
		Intent intent = new Intent(mContext, LinkBoxActivity.class);
		intent.putExtra("extra_url", pageUrl.getTarget());
		mContext.startActivity(intent);
	}

}
