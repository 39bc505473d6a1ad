/*
 * Sets a Logger, a Context and an EnvironmentConfig on a TimedCache, a cache whose element type is
 * both a RealmObject and Timed. injectMembers() sets the logger through BaseCache_MembersInjector
 * and the other two through this class's own static setters. The factories and injectors of caches
 * such as ServicesCache and StringCache also call those static setters directly.
 */
package au.com.calretec.qstreaming.common.data.caches;

import android.content.Context;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.model.Timed;
import au.com.calretec.qstreaming.common.log.Logger;

import dagger.MembersInjector;

import io.realm.RealmObject;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class TimedCache_MembersInjector<T extends RealmObject & Timed> implements MembersInjector<TimedCache<T>> {
    private final Provider<Context> contextProvider;

    private final Provider<EnvironmentConfig> environmentConfigProvider;

    private final Provider<Logger> loggerProvider;

    public TimedCache_MembersInjector(final Provider<Logger> loggerProvider,
            final Provider<Context> contextProvider,
            final Provider<EnvironmentConfig> environmentConfigProvider) {
        this.loggerProvider = loggerProvider;
        this.contextProvider = contextProvider;
        this.environmentConfigProvider = environmentConfigProvider;
    }

    /**
     * The type parameter is fixed by the caller, so one injector serves one element type.
     */
    public static <T extends RealmObject & Timed> MembersInjector<TimedCache<T>> create(
            final Provider<Logger> loggerProvider, final Provider<Context> contextProvider,
            final Provider<EnvironmentConfig> environmentConfigProvider) {
        return new TimedCache_MembersInjector<T>(loggerProvider, contextProvider, environmentConfigProvider);
    }

    @Override
    public void injectMembers(final TimedCache<T> instance) {
        BaseCache_MembersInjector.injectSetLogger(instance, this.loggerProvider.get());
        injectSetContext(instance, this.contextProvider.get());
        injectSetEnvironmentConfig(instance, this.environmentConfigProvider.get());
    }

    /**
     * Static so subclass injectors and factories can set the context without holding an instance
     * of this injector.
     */
    public static <T extends RealmObject & Timed> void injectSetContext(final TimedCache<T> instance,
            final Context context) {
        instance.setContext(context);
    }

    /**
     * Applied last in every injection path shown, after the logger and the context.
     */
    public static <T extends RealmObject & Timed> void injectSetEnvironmentConfig(final TimedCache<T> instance,
            final EnvironmentConfig environmentConfig) {
        instance.setEnvironmentConfig(environmentConfig);
    }
}
