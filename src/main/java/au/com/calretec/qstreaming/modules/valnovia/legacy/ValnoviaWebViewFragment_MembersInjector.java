/*
 * Injects four dependencies into the fragment: an entertainment client, a redux store, the
 * environment config and an Otto event bus. injectMembers asks each provider once per call and
 * hands each value to its own static setter; the constructor and create take the providers in the
 * same order, and injectMembers follows it.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import redux.Store;

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig;

import com.valnovia.android.entertainment.ValnoviaEntertainmentClient;

/**
 * Fills four fields on ValnoviaWebViewFragment. Each field must stay non-private and in this package
 * for the static setters to compile.
 */
public final class ValnoviaWebViewFragment_MembersInjector implements MembersInjector {
    private final Provider vseClientProvider;
    private final Provider storeProvider;
    private final Provider environmentConfigProvider;
    private final Provider busProvider;

    /**
     * The parameters are raw Providers, so passing them in the wrong order compiles and fails only
     * at injection, with a ClassCastException on the mismatched cast.
     */
    public ValnoviaWebViewFragment_MembersInjector(final Provider vseClientProvider, final Provider storeProvider, final Provider environmentConfigProvider, final Provider busProvider) {
        this.vseClientProvider = vseClientProvider;
        this.storeProvider = storeProvider;
        this.environmentConfigProvider = environmentConfigProvider;
        this.busProvider = busProvider;
    }

    /**
     * Untyped entry point; an instance that is not a ValnoviaWebViewFragment fails the cast.
     */
    public void injectMembers(final Object instance) {
        injectMembers((ValnoviaWebViewFragment) instance);
    }

    public static MembersInjector create(final Provider vseClientProvider, final Provider storeProvider, final Provider environmentConfigProvider, final Provider busProvider) {
        return new ValnoviaWebViewFragment_MembersInjector(vseClientProvider, storeProvider, environmentConfigProvider, busProvider);
    }

    /**
     * Each setter writes one field and reads nothing else, so it can be called alone or in any
     * order.
     */
    public static void injectVseClient(final ValnoviaWebViewFragment valnoviaWebViewFragment, final ValnoviaEntertainmentClient valnoviaEntertainmentClient) {
        valnoviaWebViewFragment.vseClient = valnoviaEntertainmentClient;
    }

    public static void injectStore(final ValnoviaWebViewFragment valnoviaWebViewFragment, final Store store) {
        valnoviaWebViewFragment.store = store;
    }

    public static void injectEnvironmentConfig(final ValnoviaWebViewFragment valnoviaWebViewFragment, final EnvironmentConfig environmentConfig) {
        valnoviaWebViewFragment.environmentConfig = environmentConfig;
    }

    public static void injectBus(final ValnoviaWebViewFragment valnoviaWebViewFragment, final Bus eventBus) {
        valnoviaWebViewFragment.bus = eventBus;
    }

    /**
     * Order matters on failure: if a provider throws, earlier fields stay set and later ones keep
     * their old values.
     */
    public void injectMembers(final ValnoviaWebViewFragment injectedInstance) {
        // Each value is fetched fresh, so injecting again may replace a field with a new object.
        injectVseClient(injectedInstance, (ValnoviaEntertainmentClient) this.vseClientProvider.get());
        injectStore(injectedInstance, (Store) this.storeProvider.get());
        injectEnvironmentConfig(injectedInstance, (EnvironmentConfig) this.environmentConfigProvider.get());
        injectBus(injectedInstance, (Bus) this.busProvider.get());
    }
}
