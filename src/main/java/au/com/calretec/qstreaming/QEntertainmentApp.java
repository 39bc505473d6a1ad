package au.com.calretec.qstreaming;

import android.app.Application;
import android.util.Log;

import au.com.calretec.qstreaming.common.analytics.AnalyticsConfig;
import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.network.services.ServiceManager;
import au.com.calretec.qstreaming.common.utils.CalretecAppService;
import au.com.calretec.qstreaming.di.components.ActivityComponent;
import au.com.calretec.qstreaming.di.components.AppComponent;

import javax.inject.Inject;

import app.valnovia.di.DaggerValnoviaComponent;
import app.valnovia.di.ValnoviaComponent;
import au.com.calretec.qstreaming.base.analytics.AnalyticsConfigProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The app's Application class (named in the manifest). It builds the app's Dagger graph, injects
 * itself, lets ModuleCoordinator follow the activities, sets up analytics and refreshes the API
 * registry. It holds the app component and the component of the most recently created activity.
 */
public class QEntertainmentApp extends Application implements GeneratedComponentManager<Object> {

    private static final String TAG = QEntertainmentApp.class.getSimpleName();

    private static AppComponent appComponent;

    private static ActivityComponent currentActivityComponent;

    @Inject EnvironmentConfig environmentConfig;

    @Inject ModuleCoordinator moduleCoordinator;

    @Inject ServiceManager serviceManager;

    @Inject AnalyticsConfig analyticsConfig;

    @Inject AnalyticsDataLayer analyticsDataLayer;

    @Inject CalretecAppService calretecAppService;

    // Hilt singleton graph (runway home, Valnovia): built on first use, injects the two fields below.
    private volatile ValnoviaComponent valnoviaComponent;

    @Inject public AnalyticsConfigProvider analyticsConfigProvider;

    @Inject public au.com.calretec.qstreaming.base.common.utils.CalretecAppService runwayCalretecAppService;

    @Override
    public Object generatedComponent() {
        if (valnoviaComponent == null) {
            synchronized (this) {
                if (valnoviaComponent == null) {
                    valnoviaComponent = DaggerValnoviaComponent.builder().applicationContextModule(new ApplicationContextModule(this)).build();
                }
            }
        }
        return valnoviaComponent;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static void setAppComponent(AppComponent component) {
        appComponent = component;
    }

    public static ActivityComponent getCurrentActivityComponent() {
        return currentActivityComponent;
    }

    public static void setCurrentActivityComponent(ActivityComponent component) {
        currentActivityComponent = component;
    }

    @Override
    public void onCreate() {
        ((ValnoviaComponent) generatedComponent()).injectQEntertainmentApp(this);
        super.onCreate();

        setAppComponent(AppComponent.Initialiser.init(this));
        appComponent.inject(this);

        registerActivityLifecycleCallbacks(moduleCoordinator);

        analyticsConfig.initialise();
        analyticsConfigProvider.initialise();

        serviceManager.ensureServicesAvailableAndRefresh()
                .subscribe(unit -> { }, t -> Log.e(TAG, "error refreshing services", t));

        au.com.calretec.qstreaming.news.NewsStandDelegates.install();

        // The Panasonic companion module (ActivityLauncher.launchPanasonicActivity opens its home).
        aero.panasonic.ModuleInitializer.getInstance().init(this, companionConfiguration());
    }

    /** The companion module's configuration, as the app hands it to ModuleInitializer. */
    public static aero.panasonic.companion.configuration.pacm.ModuleConfiguration companionConfiguration() {
        return new aero.panasonic.companion.configuration.pacm.ModuleConfiguration.Builder()
                .featuredScreenDefinition(aero.panasonic.companion.configuration.ConfigDefaults.DEFAULT_FEATURED_SCREEN_WIDGET_SOURCES)
                .kidsZoneScreenIntentDefinition(aero.panasonic.companion.configuration.ConfigDefaults.DEFAULT_KIDS_ZONE_SCREEN_WIDGET_SOURCES)
                .favoriteCategories(aero.panasonic.companion.configuration.ConfigDefaults.DEFAULT_FAVORITE_CATEGORIES).searchCategories(aero.panasonic.companion.configuration.ConfigDefaults.DEFAULT_SEARCH_CATEGORIES)
                .setSupportsAudioPlaylist(true).payPerViewEnabled(true)
                // the phone's and the seat's favourites are made the same when the phone pairs (SeatbackPairActivity)
                .setSyncFavoritesOnPair(true).build();
    }
}
