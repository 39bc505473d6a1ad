package ife.connection;

import androidx.lifecycle.ViewModel;

public final class IfeConnectionViewModel_HiltModules {
    private IfeConnectionViewModel_HiltModules() {
    }

    /**
     * Has no instances; binds only declares the IfeConnectionViewModel-to-ViewModel mapping.
     */
    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(IfeConnectionViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always true.
         */
        public static boolean provide() {
            return true;
        }
    }

    /**
     * The key the component reads directly (same as KeyModule.provide()).
     */
    public static boolean provide() {
        return KeyModule.provide();
    }
}
