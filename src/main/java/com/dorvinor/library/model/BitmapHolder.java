/*
 * Synchronized holder for one Bitmap that recycles the previous bitmap when a different one
 * replaces it, while drop releases the reference without recycling.
 */
package com.dorvinor.library.model;

import android.graphics.Bitmap;

public class BitmapHolder {

	private Bitmap bm = null;
	
	public synchronized void setBm(Bitmap bm) {
		if ((this.bm != null) && 
				(this.bm != bm) && 
				(!this.bm.isRecycled())) 
		{
				this.bm.recycle();
				this.bm = null;
		}
		this.bm = bm;
	}
	
	public synchronized void drop() {
		this.bm = null;
	}
	
	public synchronized Bitmap getBm() {
		return bm;
	}
}
