/*
 * Abstract base that adds nothing to Parcelable; subclasses implement parceling themselves.
 */
package com.dorvinor.library.model;

import android.os.Parcelable;

public abstract class BaseObject implements Parcelable {
}
