/*
 * Provider of the constant true that delegates to KeyModule.provide(); every create() call returns
 * one shared instance.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy;

import javax.inject.Provider;

public final class ValnoviaWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Boolean get() {
        // provide() returns a primitive, which is autoboxed to Boolean here.
        return provide();
    }

    public static ValnoviaWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ValnoviaWebViewViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Holder idiom: the instance is built on the first create(), under the JVM's
     * class-initialization lock, with no explicit locking.
     */
    private static final class InstanceHolder {
        static final ValnoviaWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
                new ValnoviaWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
