/*
 * Value type for one STOMP header. Equality and hash cover both key and value, with null allowed
 * in either, so a Set<Header> can hold two headers with the same key and different values.
 * toString() joins them with Encoding.COLON.
 */
package com.valnovia.android.stomp.frame;

/**
 * One STOMP header: a case-sensitive key and its value.
 */
public final class Header {
  public final String key;
  public final String value;

  public Header(String key, String value) {
    this.key = key;
    this.value = value;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Header)) {
      return false;
    }
    Header header = (Header) obj;
    return (key != null ? key.equals(header.key) : header.key == null)
        && (value != null ? value.equals(header.value) : header.value == null);
  }

  @Override public int hashCode() {
    int result = key != null ? key.hashCode() : 0;
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return key + Encoding.COLON + value;
  }
}
