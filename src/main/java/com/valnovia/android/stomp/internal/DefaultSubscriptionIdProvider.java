package com.valnovia.android.stomp.internal;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out "sub-0", "sub-1", ... in order; unique within one client.
 */
public class DefaultSubscriptionIdProvider implements SubscriptionIdProvider {
  private final AtomicInteger counter = new AtomicInteger();

  @Override public String newSubscriptionId() {
    return "sub-" + counter.getAndIncrement();
  }
}
