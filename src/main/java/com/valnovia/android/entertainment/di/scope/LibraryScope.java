/*
 * Declares a javax.inject scope annotation, retained at runtime so injection frameworks can read
 * it through reflection.
 */
package com.valnovia.android.entertainment.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LibraryScope {
}
