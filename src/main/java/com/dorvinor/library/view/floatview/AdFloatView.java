/*
 * Floating hotspot for an ad link on a page; tapping it only logs the ad's id under the "ADS" tag.
 */
package com.dorvinor.library.view.floatview;

import android.content.Context;
import android.util.Log;

import com.dorvinor.library.util.DatabaseHelper;

public class AdFloatView extends FloatView {

	public AdFloatView(Context context, final DatabaseHelper.PageADS pageLink) {
		super(context, pageLink);
	}

	@Override
	public void handleTap() {
		DatabaseHelper.PageADS p = (DatabaseHelper.PageADS) mPageLink;
		Log.v("ADS", p.getAdsId());
	}

}
