/*
 * Creates AnalyticsDataLayer instances from an Analytics provider and a Context provider. Each
 * get() resolves both providers and calls the constructor with Analytics first and Context second.
 * create() is the static way to wrap the two providers in this factory.
 */
package au.com.calretec.qstreaming.common.data;

import android.content.Context;

import au.com.calretec.qstreaming.common.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class AnalyticsDataLayer_Factory implements Factory<AnalyticsDataLayer> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<Context> contextProvider;

    public AnalyticsDataLayer_Factory(final Provider<Analytics> analyticsProvider,
            final Provider<Context> contextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AnalyticsDataLayer get() {
        // Returns a new data layer on every call; this factory holds only the providers, never a
        // built instance.
        return new AnalyticsDataLayer(this.analyticsProvider.get(), this.contextProvider.get());
    }

    public static Factory<AnalyticsDataLayer> create(final Provider<Analytics> analyticsProvider,
            final Provider<Context> contextProvider) {
        return new AnalyticsDataLayer_Factory(analyticsProvider, contextProvider);
    }
}
