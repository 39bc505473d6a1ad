/*
 * Builds ValnoviaVideoPlayerViewModel instances for injection from three providers: alerts, the
 * Valnovia module and the environment config. create and the constructor only store the providers.
 * get draws one value from each provider on every call and passes them to newInstance, so each get
 * returns a new view model.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer;

import javax.inject.Provider;

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaModule;
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ValnoviaVideoPlayerViewModel_Factory implements Provider<ValnoviaVideoPlayerViewModel> {
    private final Provider<ValnoviaAlerts> valnoviaAlertsProvider;

    private final Provider<ValnoviaModule> valnoviaModuleProvider;

    private final Provider<EnvironmentConfig> environmentConfigProvider;

    public ValnoviaVideoPlayerViewModel_Factory(Provider<ValnoviaAlerts> valnoviaAlertsProvider,
                                              Provider<ValnoviaModule> valnoviaModuleProvider,
                                              Provider<EnvironmentConfig> environmentConfigProvider) {
        this.valnoviaAlertsProvider = valnoviaAlertsProvider;
        this.valnoviaModuleProvider = valnoviaModuleProvider;
        this.environmentConfigProvider = environmentConfigProvider;
    }

    // Nothing is cached, so two calls give two view models, though they may share dependencies if
    // those bindings are scoped.
    @Override
    public ValnoviaVideoPlayerViewModel get() {
        return newInstance(valnoviaAlertsProvider.get(), valnoviaModuleProvider.get(), environmentConfigProvider.get());
    }

    // Static entry point that does the same as the constructor.
    public static ValnoviaVideoPlayerViewModel_Factory create(
            Provider<ValnoviaAlerts> valnoviaAlertsProvider,
            Provider<ValnoviaModule> valnoviaModuleProvider,
            Provider<EnvironmentConfig> environmentConfigProvider
    ) {
        return new ValnoviaVideoPlayerViewModel_Factory(
                valnoviaAlertsProvider,
                valnoviaModuleProvider,
                environmentConfigProvider
        );
    }

    // Argument order must match the ValnoviaVideoPlayerViewModel constructor.
    public static ValnoviaVideoPlayerViewModel newInstance(ValnoviaAlerts valnoviaAlerts,
                                                         ValnoviaModule valnoviaModule,
                                                         EnvironmentConfig environmentConfig) {
        return new ValnoviaVideoPlayerViewModel(valnoviaAlerts, valnoviaModule, environmentConfig);
    }
}
