/*
 * Supplies KeyModule.provide's true as a Provider<Boolean>. The factory holds no state, so create
 * returns one shared instance.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ValnoviaVideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ValnoviaVideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ValnoviaVideoPlayerViewModel_HiltModules.KeyModule.provide();
    }

    // JVM class initialisation builds INSTANCE once, on the first create call, with no explicit
    // locking.
    private static final class InstanceHolder {
        static final ValnoviaVideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ValnoviaVideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
