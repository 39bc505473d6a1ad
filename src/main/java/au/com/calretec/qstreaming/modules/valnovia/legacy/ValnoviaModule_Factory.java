/*
 * Turns four providers into a ValnoviaModule provider. get() pulls an Application, a Context, an
 * entertainment client and a coroutine dispatcher, casts each, and passes them in that order to
 * newInstance, which calls the constructor; newInstance also works on its own with values already
 * in hand.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy;

import javax.inject.Provider;

import android.app.Application;
import android.content.Context;

import com.valnovia.android.entertainment.ValnoviaEntertainmentClient;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new ValnoviaModule on every get(). All four providers are queried each time, and nothing
 * here reuses an instance.
 */
public final class ValnoviaModule_Factory implements Provider {
    private final Provider applicationProvider;
    private final Provider contextProvider;
    private final Provider vseClientProvider;
    private final Provider ioDispatcherProvider;

    /**
     * The providers are stored unchecked; a wrong binding shows up only as a ClassCastException in
     * get().
     */
    public ValnoviaModule_Factory(final Provider applicationProvider, final Provider contextProvider, final Provider vseClientProvider, final Provider ioDispatcherProvider) {
        this.applicationProvider = applicationProvider;
        this.contextProvider = contextProvider;
        this.vseClientProvider = vseClientProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public ValnoviaModule get() {
        return newInstance((Application) this.applicationProvider.get(), (Context) this.contextProvider.get(), (ValnoviaEntertainmentClient) this.vseClientProvider.get(), (CoroutineDispatcher) this.ioDispatcherProvider.get());
    }

    /**
     * The parameters are raw Providers, so passing them in the wrong order compiles; the mistake
     * appears only at get(), as a ClassCastException once a value has the wrong type.
     */
    public static ValnoviaModule_Factory create(final Provider applicationProvider, final Provider contextProvider, final Provider vseClientProvider, final Provider ioDispatcherProvider) {
        return new ValnoviaModule_Factory(applicationProvider, contextProvider, vseClientProvider, ioDispatcherProvider);
    }

    public static ValnoviaModule newInstance(final Application application, final Context context, final ValnoviaEntertainmentClient valnoviaEntertainmentClient, final CoroutineDispatcher ioDispatcher) {
        return new ValnoviaModule(application, context, valnoviaEntertainmentClient, ioDispatcher);
    }
}
