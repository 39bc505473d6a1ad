/*
 * Creates the header interceptor by fetching DeviceInfo from its provider and passing it to the
 * module's onboardHeaderInterceptor, which wraps it in a new interceptor on each call.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.valnovia.android.entertainment.network.OnboardHeaderInterceptor;
import com.valnovia.android.entertainment.util.DeviceInfo;

import javax.inject.Provider;

public final class InstrumentedOkModule_OnboardHeaderInterceptorFactory implements Factory<OnboardHeaderInterceptor> {
  private final InstrumentedOkModule module;

  /**
   * Raw provider; get() casts its value to DeviceInfo, so a wrongly bound provider fails there
   * with a ClassCastException.
   */
  private final Provider deviceInfoProvider;

  public InstrumentedOkModule_OnboardHeaderInterceptorFactory(InstrumentedOkModule module, Provider deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public OnboardHeaderInterceptor get() {
    // DeviceInfo is fetched again on every get(), so each new interceptor receives whatever the
    // provider returns at that moment.
    return onboardHeaderInterceptor(module, (DeviceInfo) deviceInfoProvider.get());
  }

  public static InstrumentedOkModule_OnboardHeaderInterceptorFactory create(InstrumentedOkModule module, Provider deviceInfoProvider) {
    return new InstrumentedOkModule_OnboardHeaderInterceptorFactory(module, deviceInfoProvider);
  }

  public static OnboardHeaderInterceptor onboardHeaderInterceptor(InstrumentedOkModule instance, DeviceInfo deviceInfo) {
    // A null from the module raises a NullPointerException here instead of reaching the
    // interceptor list.
    return Preconditions.checkNotNullFromProvides(instance.onboardHeaderInterceptor(deviceInfo));
  }
}
