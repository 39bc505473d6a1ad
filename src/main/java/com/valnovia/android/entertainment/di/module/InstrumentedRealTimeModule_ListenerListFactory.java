/*
 * Supplies the real-time listener list through one shared, stateless factory instance. Each get()
 * calls InstrumentedRealTimeModule.listenerList(), which returns a new, empty ArrayList.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.valnovia.android.entertainment.event.RealTimeListener;

import java.util.List;

public final class InstrumentedRealTimeModule_ListenerListFactory implements Factory<List<RealTimeListener>> {
  @Override
  public List<RealTimeListener> get() {
    return listenerList();
  }

  public static InstrumentedRealTimeModule_ListenerListFactory create() {
    // Each get() still returns a separate list, so the subscription and the StompListener share
    // one only if the caller caches the result.
    return InstanceHolder.INSTANCE;
  }

  public static List<RealTimeListener> listenerList() {
    // listenerList() never returns null, so this check only enforces the non-null contract.
    return Preconditions.checkNotNullFromProvides(InstrumentedRealTimeModule.listenerList());
  }

  private static final class InstanceHolder {
    private static final InstrumentedRealTimeModule_ListenerListFactory INSTANCE = new InstrumentedRealTimeModule_ListenerListFactory();
  }
}
