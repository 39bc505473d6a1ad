/*
 * Creates a HomeFooterViewModel with its no-argument constructor on every get(). It then sets
 * context, logger and bus through ComponentProducer_MembersInjector, and the PackageInfo through
 * HomeFooterViewModel_MembersInjector. Every get() queries all four providers again, and the
 * factory keeps no instance of its own.
 */
package au.com.calretec.qstreaming.home.domain;

import android.content.Context;
import android.content.pm.PackageInfo;

import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer_MembersInjector;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFooterViewModel_Factory implements Factory<HomeFooterViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<Bus> busProvider;

    private final Provider<PackageInfo> packageInfoProvider;

    public HomeFooterViewModel_Factory(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<PackageInfo> packageInfoProvider) { 
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.busProvider = busProvider;
        this.packageInfoProvider = packageInfoProvider;
    }

    @Override 
    public HomeFooterViewModel get() { 
        // The constructor takes no dependencies. All four values arrive after it returns, so it
        // cannot rely on any of them.
        HomeFooterViewModel instance = new HomeFooterViewModel();
        ComponentProducer_MembersInjector.injectSetContext(instance, contextProvider.get());
        ComponentProducer_MembersInjector.injectSetLogger(instance, loggerProvider.get());
        ComponentProducer_MembersInjector.injectSetBus(instance, busProvider.get());
        // The PackageInfo assignment lives in HomeFooterViewModel_MembersInjector, so this path
        // and injectMembers() write the field the same way.
        HomeFooterViewModel_MembersInjector.injectPackageInfo(instance, packageInfoProvider.get());
        return instance; 
    }

    public static Factory<HomeFooterViewModel> create(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<PackageInfo> packageInfoProvider) { 
        return new HomeFooterViewModel_Factory(contextProvider, loggerProvider, busProvider, packageInfoProvider);
    }

    /**
     * Returns an instance without context, logger, bus or PackageInfo; this method supplies none
     * of them.
     */
    public static HomeFooterViewModel newHomeFooterViewModel() { 
        return new HomeFooterViewModel();
    }
}
