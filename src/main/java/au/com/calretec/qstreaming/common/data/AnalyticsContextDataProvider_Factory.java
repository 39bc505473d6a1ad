/*
 * Builds an AnalyticsContextDataProvider for the dependency graph by taking a Context from the
 * held provider each time get() runs; create() wraps a Context provider in this factory.
 */
package au.com.calretec.qstreaming.common.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class AnalyticsContextDataProvider_Factory implements Factory<AnalyticsContextDataProvider> {
    private final Provider<Context> contextProvider;

    public AnalyticsContextDataProvider_Factory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AnalyticsContextDataProvider get() {
        // Each call builds a separate object, and this factory keeps no instance between calls.
        return new AnalyticsContextDataProvider(this.contextProvider.get());
    }

    public static Factory<AnalyticsContextDataProvider> create(final Provider<Context> contextProvider) {
        return new AnalyticsContextDataProvider_Factory(contextProvider);
    }
}
