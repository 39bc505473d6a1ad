/*
 * Adapts a context provider into a CalretecAppService provider: get() passes the fetched Context
 * to newInstance(), and create() is the static way to build the factory.
 */
package au.com.calretec.qstreaming.base.common.utils;

import javax.inject.Provider;

import android.content.Context;

/**
 * Builds a new CalretecAppService on every get(), reading the context provider each time.
 */
public final class CalretecAppService_Factory implements Provider {
    private final Provider contextProvider;

    public CalretecAppService_Factory(final Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CalretecAppService get() {
        // Nothing is cached, so two get() calls give two separate services even when the Context
        // is the same.
        return newInstance((Context) this.contextProvider.get());
    }

    public static CalretecAppService_Factory create(final Provider contextProvider) {
        return new CalretecAppService_Factory(contextProvider);
    }

    public static CalretecAppService newInstance(final Context context) {
        return new CalretecAppService(context);
    }
}
