package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer;

import eventbus.EventBus;

import injection.MembersInjector;

import provider.Provider;

/**
 * Injects the activity's bus field.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ValnoviaVideoPlayerActivity_MembersInjector implements MembersInjector<ValnoviaVideoPlayerActivity> {
    private final Provider<EventBus> busProvider;

    public ValnoviaVideoPlayerActivity_MembersInjector(Provider<EventBus> busProvider) {
        this.busProvider = busProvider;
    }

    public static MembersInjector<ValnoviaVideoPlayerActivity> create(
            Provider<EventBus> busProvider) {
        return new ValnoviaVideoPlayerActivity_MembersInjector(busProvider);
    }

    @Override
    public void injectMembers(ValnoviaVideoPlayerActivity instance) {
        injectBus(instance, busProvider.get());
    }

    // Writes the field directly, so bus must not be private.
    public static void injectBus(ValnoviaVideoPlayerActivity instance, EventBus bus) {
        instance.bus = bus;
    }
}
