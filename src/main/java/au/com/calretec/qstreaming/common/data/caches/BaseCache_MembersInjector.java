/*
 * Sets a Logger on any BaseCache after construction by calling its setLogger method.
 * injectMembers() takes the logger from the held provider. The static injectSetLogger() lets other
 * injectors and factories set the logger on a cache they built themselves.
 */
package au.com.calretec.qstreaming.common.data.caches;

import au.com.calretec.qstreaming.common.log.Logger;

import dagger.MembersInjector;

import io.realm.RealmObject;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class BaseCache_MembersInjector<T extends RealmObject> implements MembersInjector<BaseCache<T>> {
    private final Provider<Logger> loggerProvider;

    public BaseCache_MembersInjector(final Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static <T extends RealmObject> MembersInjector<BaseCache<T>> create(
            final Provider<Logger> loggerProvider) {
        return new BaseCache_MembersInjector<T>(loggerProvider);
    }

    @Override
    public void injectMembers(final BaseCache<T> instance) {
        injectSetLogger(instance, this.loggerProvider.get());
    }

    /**
     * Static and generic, so the ServicesCache, StringCache and TimedCache injectors and
     * ServicesCache_Factory all reuse it for the logger step.
     */
    public static <T extends RealmObject> void injectSetLogger(final BaseCache<T> instance,
            final Logger logger) {
        instance.setLogger(logger);
    }
}
