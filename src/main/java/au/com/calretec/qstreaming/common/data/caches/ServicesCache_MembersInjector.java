/*
 * Fills in the dependencies of an existing ServicesCache: a Logger through the BaseCache setter,
 * and a Context and an EnvironmentConfig through the TimedCache setters. It is the
 * post-construction counterpart of ServicesCache_Factory and applies the same three setters in the
 * same order. A cache set up either way therefore ends up with the same dependencies.
 */
package au.com.calretec.qstreaming.common.data.caches;

import android.content.Context;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class ServicesCache_MembersInjector implements MembersInjector<ServicesCache> {
    private final Provider<Context> contextProvider;

    private final Provider<EnvironmentConfig> environmentConfigProvider;

    private final Provider<Logger> loggerProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public ServicesCache_MembersInjector(final Provider<Logger> loggerProvider,
            final Provider<Context> contextProvider,
            final Provider<EnvironmentConfig> environmentConfigProvider) {
        this.loggerProvider = loggerProvider;
        this.contextProvider = contextProvider;
        this.environmentConfigProvider = environmentConfigProvider;
    }

    public static MembersInjector<ServicesCache> create(final Provider<Logger> loggerProvider,
            final Provider<Context> contextProvider,
            final Provider<EnvironmentConfig> environmentConfigProvider) {
        return new ServicesCache_MembersInjector(loggerProvider, contextProvider, environmentConfigProvider);
    }

    /**
     * Each call resolves the three providers again and overwrites whatever the cache held,
     * starting with the logger.
     */
    @Override
    public void injectMembers(final ServicesCache instance) {
        BaseCache_MembersInjector.injectSetLogger(instance, this.loggerProvider.get());
        TimedCache_MembersInjector.injectSetContext(instance, this.contextProvider.get());
        TimedCache_MembersInjector.injectSetEnvironmentConfig(instance, this.environmentConfigProvider.get());
    }
}
