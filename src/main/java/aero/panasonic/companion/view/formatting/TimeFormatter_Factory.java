/*
 * Dagger factory for TimeFormatter: create wraps a Context provider, and get, through
 * provideInstance, asks that provider for a Context on each call before constructing.
 * newTimeFormatter skips the provider for callers that already hold a Context.
 */
package aero.panasonic.companion.view.formatting;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TimeFormatter on each get(); whoever holds this factory decides whether to share one.
 */
public final class TimeFormatter_Factory implements Factory<TimeFormatter> {
  private final Provider<Context> contextProvider;

  public TimeFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeFormatter get() {
    return provideInstance(contextProvider);
  }

  public static TimeFormatter provideInstance(Provider<Context> contextProvider) {
    return new TimeFormatter(contextProvider.get());
  }

  public static TimeFormatter_Factory create(Provider<Context> contextProvider) {
    return new TimeFormatter_Factory(contextProvider);
  }

  public static TimeFormatter newTimeFormatter(Context context) {
    return new TimeFormatter(context);
  }
}
