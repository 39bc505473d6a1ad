/*
 * Supplies the RealTimeListener list from RealTimeModule through one shared factory, created
 * lazily in a nested holder class. Each get() still returns a new empty ArrayList, and
 * checkNotNull rejects a null list.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.valnovia.android.entertainment.event.RealTimeListener;

import java.util.List;

public final class RealTimeModule_ListenerListFactory implements Provider {
  @Override
  public List<RealTimeListener> get() {
    return listenerList();
  }

  public static RealTimeModule_ListenerListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<RealTimeListener> listenerList() {
    return (List) Preconditions.checkNotNull(RealTimeModule.listenerList());
  }

  private static final class InstanceHolder {
    private static final RealTimeModule_ListenerListFactory INSTANCE = new RealTimeModule_ListenerListFactory();
  }
}
