/*
 * Supplies the four dependencies of a HomeFooterViewModel that was created elsewhere.
 * injectMembers() asks each provider for one value. The three shared setters go through
 * ComponentProducer_MembersInjector, and the static injectPackageInfo() writes the PackageInfo
 * field. HomeFooterViewModel_Factory also calls injectPackageInfo(), so both creation paths assign
 * that field identically.
 */
package au.com.calretec.qstreaming.home.domain;

import android.content.Context;
import android.content.pm.PackageInfo;

import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer_MembersInjector;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFooterViewModel_MembersInjector implements MembersInjector<HomeFooterViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<Bus> busProvider;

    private final Provider<PackageInfo> packageInfoProvider;

    public HomeFooterViewModel_MembersInjector(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<PackageInfo> packageInfoProvider) { 
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.busProvider = busProvider;
        this.packageInfoProvider = packageInfoProvider;
    }

    public static MembersInjector<HomeFooterViewModel> create(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<PackageInfo> packageInfoProvider) { 
        return new HomeFooterViewModel_MembersInjector(contextProvider, loggerProvider, busProvider, packageInfoProvider);
    }

    /**
     * The shared setters run before packageInfo is written. Each provider's get() is called
     * exactly once per invocation, so calling this twice on one instance replaces every value.
     */
    @Override 
    public void injectMembers(HomeFooterViewModel instance) { 
        ComponentProducer_MembersInjector.injectSetContext(instance, contextProvider.get());
        ComponentProducer_MembersInjector.injectSetLogger(instance, loggerProvider.get());
        ComponentProducer_MembersInjector.injectSetBus(instance, busProvider.get());
        injectPackageInfo(instance, packageInfoProvider.get());
    }

    /**
     * Direct field write, so the field must be visible within this package. A null instance throws
     * NullPointerException, and a null PackageInfo is stored as given.
     */
    public static void injectPackageInfo(HomeFooterViewModel instance, PackageInfo packageInfo) { 
        instance.packageInfo = packageInfo;
    }
}
