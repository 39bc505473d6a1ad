package com.valnovia.android.stomp.internal;

/**
 * Supplies the unique id that each SUBSCRIBE frame carries in its "id" header.
 */
public interface SubscriptionIdProvider {
  String newSubscriptionId();
}
