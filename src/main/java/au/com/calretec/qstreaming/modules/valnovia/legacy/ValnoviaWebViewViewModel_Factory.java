package au.com.calretec.qstreaming.modules.valnovia.legacy;

import javax.inject.Provider;

import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts;

/**
 * Creates a new ValnoviaWebViewViewModel per get(). Module and alerts are fetched from their
 * providers on each call, so any sharing depends on how those are bound.
 */
public final class ValnoviaWebViewViewModel_Factory implements Provider {
    private final Provider valnoviaModuleProvider;
    private final Provider valnoviaAlertsProvider;

    public ValnoviaWebViewViewModel_Factory(final Provider valnoviaModuleProvider, final Provider valnoviaAlertsProvider) {
        this.valnoviaModuleProvider = valnoviaModuleProvider;
        this.valnoviaAlertsProvider = valnoviaAlertsProvider;
    }

    @Override
    public ValnoviaWebViewViewModel get() {
        return newInstance((ValnoviaModule) this.valnoviaModuleProvider.get(), (ValnoviaAlerts) this.valnoviaAlertsProvider.get());
    }

    public static ValnoviaWebViewViewModel_Factory create(final Provider valnoviaModuleProvider, final Provider valnoviaAlertsProvider) {
        return new ValnoviaWebViewViewModel_Factory(valnoviaModuleProvider, valnoviaAlertsProvider);
    }

    /**
     * Direct construction path that bypasses the providers.
     */
    public static ValnoviaWebViewViewModel newInstance(final ValnoviaModule valnoviaModule, final ValnoviaAlerts valnoviaAlerts) {
        return new ValnoviaWebViewViewModel(valnoviaModule, valnoviaAlerts);
    }
}
