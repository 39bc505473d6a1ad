/*
 * Provider that builds a fresh AnalyticsLogDataPersistence from the Context supplied by the
 * wrapped provider on each get(); newInstance() skips the provider when a Context is already at
 * hand.
 */
package au.com.calretec.qstreaming.base.common.utils;

import javax.inject.Provider;

import android.content.Context;

public final class AnalyticsLogDataPersistence_Factory implements Provider {
    private final Provider contextProvider;

    public AnalyticsLogDataPersistence_Factory(final Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AnalyticsLogDataPersistence get() {
        // A provider that yields a non-Context value fails this cast with a ClassCastException.
        return newInstance((Context) this.contextProvider.get());
    }

    public static AnalyticsLogDataPersistence_Factory create(final Provider contextProvider) {
        return new AnalyticsLogDataPersistence_Factory(contextProvider);
    }

    public static AnalyticsLogDataPersistence newInstance(final Context context) {
        return new AnalyticsLogDataPersistence(context);
    }
}
