/*
 * Injects the activity's alerts object: injectMembers takes one from the provider and stores it
 * through the static setter, which also works alone when the value is already at hand.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy;

import dagger.MembersInjector;

import javax.inject.Provider;

import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts;

/**
 * Sets the activity's valnoviaAlerts field directly. The field must stay non-private and in this
 * package for the assignment to compile.
 */
public final class ValnoviaWebViewActivity_MembersInjector implements MembersInjector {
    private final Provider valnoviaAlertsProvider;

    public ValnoviaWebViewActivity_MembersInjector(final Provider valnoviaAlertsProvider) {
        this.valnoviaAlertsProvider = valnoviaAlertsProvider;
    }

    public void injectMembers(final Object instance) {
        // An argument that is not a ValnoviaWebViewActivity throws ClassCastException here.
        injectMembers((ValnoviaWebViewActivity) instance);
    }

    public static MembersInjector create(final Provider valnoviaAlertsProvider) {
        return new ValnoviaWebViewActivity_MembersInjector(valnoviaAlertsProvider);
    }

    public static void injectValnoviaAlerts(final ValnoviaWebViewActivity valnoviaWebViewActivity, final ValnoviaAlerts valnoviaAlerts) {
        valnoviaWebViewActivity.valnoviaAlerts = valnoviaAlerts;
    }

    public void injectMembers(final ValnoviaWebViewActivity injectedInstance) {
        // The provider is asked on each call, so injecting the same activity twice may swap in a
        // different alerts object, depending on how it is bound.
        injectValnoviaAlerts(injectedInstance, (ValnoviaAlerts) this.valnoviaAlertsProvider.get());
    }
}
