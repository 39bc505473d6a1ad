/*
 * Holds the analytics batch interval given at construction and returns it unchanged; the value is
 * not range-checked.
 */
package com.valnovia.android.entertainment.di.module;

import com.valnovia.android.entertainment.di.scope.LibraryScope;

public final class PlayerAnalyticsConfig {
  private final long interval;

  public PlayerAnalyticsConfig(long interval) {
    this.interval = interval;
  }

  @LibraryScope
  long analyticsBatchInterval() {
    return interval;
  }
}
