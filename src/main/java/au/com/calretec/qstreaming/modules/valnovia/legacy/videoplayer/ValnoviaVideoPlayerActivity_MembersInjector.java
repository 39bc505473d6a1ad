/*
 * Injects an Otto Bus into ValnoviaVideoPlayerActivity. injectMembers draws one Bus from the
 * provider given to create or the constructor and passes it to injectBus, which writes the
 * activity's bus field.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ValnoviaVideoPlayerActivity_MembersInjector implements MembersInjector<ValnoviaVideoPlayerActivity> {
    private final Provider<Bus> busProvider;

    public ValnoviaVideoPlayerActivity_MembersInjector(Provider<Bus> busProvider) {
        this.busProvider = busProvider;
    }

    public static MembersInjector<ValnoviaVideoPlayerActivity> create(
            Provider<Bus> busProvider) {
        return new ValnoviaVideoPlayerActivity_MembersInjector(busProvider);
    }

    @Override
    public void injectMembers(ValnoviaVideoPlayerActivity instance) {
        injectBus(instance, busProvider.get());
    }

    // Writes the field directly, so it must stay non-private in this package; it can also be
    // called alone to set a bus without a provider.
    public static void injectBus(ValnoviaVideoPlayerActivity instance, Bus bus) {
        instance.bus = bus;
    }
}
