package com.dorvinor.library.model;

import android.graphics.RectF;

/**
 * Link hit area, built from left, top, right and bottom in that order.
 */
public class LinkInfo
{
	public final RectF rect;

	public LinkInfo(float l, float t, float r, float b)
	{
		rect = new RectF(l,t,r,b);
	}

	/* Every class that inherits from this should call the appropriate visitor method. */
	public void acceptVisitor(LinkInfoVisitor visitor)
	{
	}
}
