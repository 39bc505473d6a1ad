/*
 * Builds a ServicesCache in two phases. The no-argument constructor runs first. Then a Logger, a
 * Context and an EnvironmentConfig are set through the static setter helpers of
 * BaseCache_MembersInjector and TimedCache_MembersInjector. Each get() returns a new cache with
 * all three set.
 */
package au.com.calretec.qstreaming.common.data.caches;

import android.content.Context;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class ServicesCache_Factory implements Factory<ServicesCache> {
    private final Provider<Context> contextProvider;

    private final Provider<EnvironmentConfig> environmentConfigProvider;

    private final Provider<Logger> loggerProvider;

    public ServicesCache_Factory(final Provider<Logger> loggerProvider,
            final Provider<Context> contextProvider,
            final Provider<EnvironmentConfig> environmentConfigProvider) {
        this.loggerProvider = loggerProvider;
        this.contextProvider = contextProvider;
        this.environmentConfigProvider = environmentConfigProvider;
    }

    @Override
    public ServicesCache get() {
        // The constructor takes no dependencies, so any code in it runs before the logger, context
        // or config are set.
        ServicesCache instance = newServicesCache();
        // The logger is set first, then the context, then the environment config, matching
        // ServicesCache_MembersInjector.injectMembers.
        BaseCache_MembersInjector.injectSetLogger(instance, this.loggerProvider.get());
        TimedCache_MembersInjector.injectSetContext(instance, this.contextProvider.get());
        TimedCache_MembersInjector.injectSetEnvironmentConfig(instance, this.environmentConfigProvider.get());
        // Returned only after all three setters have run.
        return instance;
    }

    public static Factory<ServicesCache> create(final Provider<Logger> loggerProvider,
            final Provider<Context> contextProvider,
            final Provider<EnvironmentConfig> environmentConfigProvider) {
        return new ServicesCache_Factory(loggerProvider, contextProvider, environmentConfigProvider);
    }

    public static ServicesCache newServicesCache() {
        return new ServicesCache();
    }
}
