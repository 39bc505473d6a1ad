/*
 * Sets the Logger, Context and EnvironmentConfig on an already constructed StringCache. It reuses
 * the static setters of BaseCache_MembersInjector and TimedCache_MembersInjector rather than
 * touching the cache's fields itself. Because those setters take a BaseCache and a TimedCache,
 * StringCache must be a TimedCache subtype for this to compile.
 */
package au.com.calretec.qstreaming.common.data.caches;

import android.content.Context;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class StringCache_MembersInjector implements MembersInjector<StringCache> {
    private final Provider<Context> contextProvider;

    private final Provider<EnvironmentConfig> environmentConfigProvider;

    private final Provider<Logger> loggerProvider;

    /**
     * Keeps the three providers; none is queried until injectMembers is called.
     */
    public StringCache_MembersInjector(final Provider<Logger> loggerProvider,
            final Provider<Context> contextProvider,
            final Provider<EnvironmentConfig> environmentConfigProvider) {
        this.loggerProvider = loggerProvider;
        this.contextProvider = contextProvider;
        this.environmentConfigProvider = environmentConfigProvider;
    }

    public static MembersInjector<StringCache> create(final Provider<Logger> loggerProvider,
            final Provider<Context> contextProvider,
            final Provider<EnvironmentConfig> environmentConfigProvider) {
        return new StringCache_MembersInjector(loggerProvider, contextProvider, environmentConfigProvider);
    }

    /**
     * The order is logger, context, then config, the same as for ServicesCache.
     */
    @Override
    public void injectMembers(final StringCache instance) {
        BaseCache_MembersInjector.injectSetLogger(instance, this.loggerProvider.get());
        TimedCache_MembersInjector.injectSetContext(instance, this.contextProvider.get());
        TimedCache_MembersInjector.injectSetEnvironmentConfig(instance, this.environmentConfigProvider.get());
    }
}
