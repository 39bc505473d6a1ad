package com.valnovia.android.entertainment.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime, so the scope annotation stays visible through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LibraryScope {
}
