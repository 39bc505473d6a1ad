/*
 * Supplies five dependencies to a WhatsOnViewModel that was built elsewhere. injectMembers() takes
 * one value from each provider. It passes context, logger and bus to
 * ComponentProducer_MembersInjector, then writes the media content source and the connectivity
 * helper with this class's static helpers. WhatsOnViewModel_Factory calls the same two helpers, so
 * both paths set those fields the same way.
 */
package au.com.calretec.qstreaming.home.domain;

import android.content.Context;

import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer_MembersInjector;
import au.com.calretec.qstreaming.home.data.MediaContentProvider;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhatsOnViewModel_MembersInjector implements MembersInjector<WhatsOnViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<Bus> busProvider;

    /**
     * Holds a Provider despite the name; injectMembers() calls get() on it to obtain the
     * MediaContentProvider value.
     */
    private final Provider<MediaContentProvider> mediaContentProvider;

    private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

    public WhatsOnViewModel_MembersInjector(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<MediaContentProvider> mediaContentProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider) { 
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.busProvider = busProvider;
        this.mediaContentProvider = mediaContentProvider;
        this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
    }

    public static MembersInjector<WhatsOnViewModel> create(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<MediaContentProvider> mediaContentProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider) { 
        return new WhatsOnViewModel_MembersInjector(contextProvider, loggerProvider, busProvider, mediaContentProvider, networkConnectivityUtilProvider);
    }

    /**
     * Shared setters first, then mediaContentProvider, then networkConnectivityUtil. Each provider
     * is asked once per call, and a second call replaces all five values.
     */
    @Override 
    public void injectMembers(WhatsOnViewModel instance) { 
        ComponentProducer_MembersInjector.injectSetContext(instance, contextProvider.get());
        ComponentProducer_MembersInjector.injectSetLogger(instance, loggerProvider.get());
        ComponentProducer_MembersInjector.injectSetBus(instance, busProvider.get());
        injectMediaContentProvider(instance, mediaContentProvider.get());
        injectNetworkConnectivityUtil(instance, networkConnectivityUtilProvider.get());
    }

    /**
     * Direct field write, so the field must be visible within this package. A null instance throws
     * NullPointerException, and a null value is stored unchanged.
     */
    public static void injectMediaContentProvider(WhatsOnViewModel instance, MediaContentProvider mediaContentProvider) { 
        instance.mediaContentProvider = mediaContentProvider;
    }

    /**
     * Follows the same direct-write rule; the WhatsOnViewModel field is separate from the
     * identically named fields of the other view models.
     */
    public static void injectNetworkConnectivityUtil(WhatsOnViewModel instance, NetworkConnectivityUtil networkConnectivityUtil) { 
        instance.networkConnectivityUtil = networkConnectivityUtil;
    }
}
