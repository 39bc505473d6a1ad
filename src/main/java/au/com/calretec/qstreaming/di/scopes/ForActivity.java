package au.com.calretec.qstreaming.di.scopes;

import javax.inject.Scope;

/**
 * Used to provide dependency injection scoping.
 */
@Scope
public @interface ForActivity { }
