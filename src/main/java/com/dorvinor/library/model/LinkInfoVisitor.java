/*
 * Double-dispatch target: LinkInfoInternal and LinkInfoRemote each call the method matching their
 * type.
 */
package com.dorvinor.library.model;

public abstract class LinkInfoVisitor
{
	public abstract void visitInternal(LinkInfoInternal li);
	public abstract void visitExternal(LinkInfoExternal li);
	public abstract void visitRemote(LinkInfoRemote li);
}
