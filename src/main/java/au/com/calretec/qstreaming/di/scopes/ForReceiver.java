package au.com.calretec.qstreaming.di.scopes;

import javax.inject.Scope;

/**
 * Used to provide dependency injection scoping for {@link android.content.BroadcastReceiver} instances.
 */
@Scope
public @interface ForReceiver {}
