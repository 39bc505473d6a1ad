/*
 * Link area that targets a page number and dispatches to the visitor's visitInternal.
 */
package com.dorvinor.library.model;

public class LinkInfoInternal extends LinkInfo
{
	public final int pageNumber;

	public LinkInfoInternal(float l, float t, float r, float b, int p)
	{
		super(l,t,r,b);
		pageNumber = p;
	}

	public void acceptVisitor(LinkInfoVisitor visitor)
	{
		visitor.visitInternal(this);
	}
}
