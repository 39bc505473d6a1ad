/*
 * Lists sort orders whose toString() returns lowercase text, so "asc" rather than "ASC" appears
 * wherever a Sort is turned into a string.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

public enum Sort {
  DEFAULT("default"),
  ASC("asc"),
  DESC("desc");

  private final String val;

  Sort(String val) {
    this.val = val;
  }

  @Override
  public String toString() {
    return val;
  }
}
