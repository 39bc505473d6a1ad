/*
 * Declares the application-wide dependency graph, assembled from system-service, network-service
 * and event-bus modules, and lists the objects it hands out to the app and to dependent components
 * such as ActivityComponent. Only types with a getter here are reachable from a component that
 * depends on this one. Initialiser.init creates the graph from an application context;
 * ActivityComponent.Initialiser calls it when QEntertainmentApp has none stored yet.
 */
package au.com.calretec.qstreaming.di.components;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;

import au.com.calretec.qstreaming.ModuleCoordinator;
import au.com.calretec.qstreaming.QEntertainmentApp;
import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.config.ValnoViaConfigParser;
import au.com.calretec.qstreaming.common.data.AnalyticsContextData;
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.data.DataStore;
import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;
import au.com.calretec.qstreaming.common.network.SerializerUtil;
import au.com.calretec.qstreaming.common.network.services.NetworkService;
import au.com.calretec.qstreaming.common.network.services.ServiceManager;
import au.com.calretec.qstreaming.common.utils.DeviceUtil;
import au.com.calretec.qstreaming.common.utils.CalretecAppService;
import au.com.calretec.qstreaming.di.modules.BusModule;
import au.com.calretec.qstreaming.di.modules.NetworkServicesModule;
import au.com.calretec.qstreaming.di.modules.SystemServicesModule;
import au.com.calretec.qstreaming.home.data.EntertainmentMetadataMapper;
import au.com.calretec.qstreaming.home.data.MediaContentDataLayer;
import au.com.calretec.qstreaming.home.data.MediaContentProvider;
import au.com.calretec.qstreaming.home.network.MediaContentService;
import au.com.calretec.qstreaming.programdetails.data.EntertainmentMediaDetailCache;
import au.com.calretec.qstreaming.programdetails.data.EntertainmentMediaDetailDataLayer;
import au.com.calretec.qstreaming.programdetails.data.EntertainmentMediaDetailDataProvider;

import com.squareup.otto.Bus;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The Singleton scope makes bindings with that scope, in the listed modules or on injectable
 * classes, be created once per AppComponent instance, so building the component twice yields two
 * separate sets.
 */
@Singleton
@Component(
    modules = {
        SystemServicesModule.class,
        NetworkServicesModule.class,
        BusModule.class
    }
)
public interface AppComponent {
    // Fills the injectable fields declared on the application object itself.
    void inject(QEntertainmentApp app);

    Context getApplicationContext();

    Bus getEventBus();

    Resources getResources();

    PackageInfo getPackageInfo();

    EnvironmentConfig getEnvironmentConfig();

    ValnoViaConfigParser getValnoViaConfigParser();

    DeviceUtil getDeviceUtil();

    SerializerUtil getSerializerUtil();

    NetworkConnectivityUtil getNetworkConnectivityUtil();

    NetworkService getNetworkService();

    ServiceManager getServiceManager();

    CalretecAppService getCalretecAppService();

    MediaContentDataLayer getMediaContentDataLayer();

    MediaContentProvider getMediaContentProvider();

    MediaContentService getMediaContentService();

    EntertainmentMetadataMapper getEntertainmentMetadataMapper();

    EntertainmentMediaDetailDataLayer getEntertainmentMediaDetailDataLayer();

    EntertainmentMediaDetailDataProvider getEntertainmentMediaDetailDataProvider();

    EntertainmentMediaDetailCache getEntertainmentMediaDetailCache();

    Logger getLogger();

    AnalyticsDataLayer getAnalyticsDataLayer();

    // Named create rather than get; whether each call returns a new AnalyticsContextData depends
    // on the scope of its binding, which this interface does not set.
    AnalyticsContextData createAnalyticsContextData();

    ModuleCoordinator getModuleCoordinator();

    DataStore getDataStore();

    final class Initialiser {
        public static AppComponent init(Context appContext) {
            // Only SystemServicesModule is given an instance, carrying the context; the builder
            // creates NetworkServicesModule and BusModule itself, or needs no instance if their
            // provider methods are static.
            return DaggerAppComponent.builder()
                    .systemServicesModule(new SystemServicesModule(appContext))
                    .build();
        }
    }
}
