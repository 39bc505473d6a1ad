/*
 * Has no members, and its private constructor blocks instantiation outside the class.
 */
package com.valnovia.android.stomp;

public final class ResourceIds {
  private ResourceIds() {}
}
