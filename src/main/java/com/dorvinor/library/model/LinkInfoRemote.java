/*
 * Link area that points to a page in another file named by fileSpec, with newWindow as a flag;
 * acceptVisitor dispatches to visitRemote.
 */
package com.dorvinor.library.model;

public class LinkInfoRemote extends LinkInfo
{
	public final String fileSpec;
	public final int pageNumber;
	public final boolean newWindow;

	public LinkInfoRemote(float l, float t, float r, float b, String fS, int pN, boolean nW)
	{
		super(l,t,r,b);
		fileSpec = fS;
		pageNumber = pN;
		newWindow = nW;
	}

	public void acceptVisitor(LinkInfoVisitor visitor)
	{
		visitor.visitRemote(this);
	}
}
