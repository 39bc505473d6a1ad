package com.valnovia.android.annotations;

/**
 * Final with a private constructor, so it is neither instantiated nor subclassed.
 */
public final class AnnotationConstants {

    private AnnotationConstants() {
        //Suppress default constructor for noninstantiability
    }
}
