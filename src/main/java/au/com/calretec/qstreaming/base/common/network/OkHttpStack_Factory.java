/*
 * Provider that builds a new OkHttpStack around the OkHttpClient taken from the wrapped provider
 * on each get(); create() wraps a provider, and newInstance() builds one straight from a client.
 */
package au.com.calretec.qstreaming.base.common.network;

import au.com.calretec.qstreaming.common.network.OkHttpStack;

import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

public final class OkHttpStack_Factory implements Provider {
    private final Provider okHttpClientProvider;

    public OkHttpStack_Factory(final Provider okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public OkHttpStack get() {
        // The provider is raw, so this cast is checked only here, at run time.
        return newInstance((OkHttpClient) this.okHttpClientProvider.get());
    }

    public static OkHttpStack_Factory create(final Provider okHttpClientProvider) {
        return new OkHttpStack_Factory(okHttpClientProvider);
    }

    public static OkHttpStack newInstance(final OkHttpClient okHttpClient) {
        return new OkHttpStack(okHttpClient);
    }
}
