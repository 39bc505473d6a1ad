/*
 * Supplies the PlayerEvent list from PlayerAnalyticsModule through one shared, lazily built
 * factory. get() returns a new empty list on every call, so whether one queue is shared depends on
 * how the graph scopes this binding.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.valnovia.android.entertainment.onboard.client.internal.PlayerEvent;

import java.util.List;

public final class PlayerAnalyticsModule_EventQueueFactory implements Provider {
  @Override
  public List<PlayerEvent> get() {
    return eventQueue();
  }

  public static PlayerAnalyticsModule_EventQueueFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<PlayerEvent> eventQueue() {
    return (List) Preconditions.checkNotNull(PlayerAnalyticsModule.eventQueue());
  }

  private static final class InstanceHolder {
    private static final PlayerAnalyticsModule_EventQueueFactory INSTANCE = new PlayerAnalyticsModule_EventQueueFactory();
  }
}
