/*
 * Creates a WhatsOnViewModel with its no-argument constructor on each get(). Context, logger and
 * bus are set through ComponentProducer_MembersInjector, then the MediaContentProvider and
 * NetworkConnectivityUtil through WhatsOnViewModel_MembersInjector. Every get() queries all five
 * providers again, and no instance is cached here.
 */
package au.com.calretec.qstreaming.home.domain;

import android.content.Context;

import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer_MembersInjector;
import au.com.calretec.qstreaming.home.data.MediaContentProvider;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsOnViewModel_Factory implements Factory<WhatsOnViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<Bus> busProvider;

    /**
     * Unlike the other fields, this name has no Provider suffix, but it still holds a Provider;
     * get() must be called on it to obtain the MediaContentProvider.
     */
    private final Provider<MediaContentProvider> mediaContentProvider;

    private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

    public WhatsOnViewModel_Factory(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<MediaContentProvider> mediaContentProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider) { 
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.busProvider = busProvider;
        this.mediaContentProvider = mediaContentProvider;
        this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
    }

    @Override 
    public WhatsOnViewModel get() { 
        // The constructor takes nothing, so all five dependencies are absent while it runs.
        WhatsOnViewModel instance = new WhatsOnViewModel();
        ComponentProducer_MembersInjector.injectSetContext(instance, contextProvider.get());
        ComponentProducer_MembersInjector.injectSetLogger(instance, loggerProvider.get());
        ComponentProducer_MembersInjector.injectSetBus(instance, busProvider.get());
        // Media content is set before the connectivity helper, after the three shared setters,
        // using the members injector's static helpers.
        WhatsOnViewModel_MembersInjector.injectMediaContentProvider(instance, mediaContentProvider.get());
        WhatsOnViewModel_MembersInjector.injectNetworkConnectivityUtil(instance, networkConnectivityUtilProvider.get());
        return instance; 
    }

    public static Factory<WhatsOnViewModel> create(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<MediaContentProvider> mediaContentProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider) { 
        return new WhatsOnViewModel_Factory(contextProvider, loggerProvider, busProvider, mediaContentProvider, networkConnectivityUtilProvider);
    }

    /**
     * Returns an instance without context, logger, bus, media content or connectivity helper.
     */
    public static WhatsOnViewModel newWhatsOnViewModel() { 
        return new WhatsOnViewModel();
    }
}
