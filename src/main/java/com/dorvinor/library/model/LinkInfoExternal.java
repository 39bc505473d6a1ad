/*
 * A link area holding its web address, passed to a visitor's visitExternal when visited.
 */
package com.dorvinor.library.model;

/** A link to a web address. */
public class LinkInfoExternal extends LinkInfo
{
	public final String url;

	public LinkInfoExternal(float l, float t, float r, float b, String u)
	{
		super(l,t,r,b);
		url = u;
	}

	public void acceptVisitor(LinkInfoVisitor visitor)
	{
		visitor.visitExternal(this);
	}
}
