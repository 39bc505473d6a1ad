package au.com.calretec.qstreaming.base.common.network;

import httpstack.OkHttpStackConfig;

import javax.inject.Provider;

import android.support.v4.media.session.c_2;

/**
 * Provider for OkHttpStack; nothing is cached, so every get() builds a new stack.
 */
public final class OkHttpStack_Factory implements Provider {
    private final Provider okHttpClientProvider;

    public OkHttpStack_Factory(final Provider okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public OkHttpStack get() {
        // The client provider is queried again on each call.
        c_2.a(this.okHttpClientProvider.get());
        return newInstance(null);
    }

    public static OkHttpStack_Factory create(final Provider okHttpClientProvider) {
        return new OkHttpStack_Factory(okHttpClientProvider);
    }

    public static OkHttpStack newInstance(final OkHttpStackConfig config) {
        return new OkHttpStack(config);
    }
}
