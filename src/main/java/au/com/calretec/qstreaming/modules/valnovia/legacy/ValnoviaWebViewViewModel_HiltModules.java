/*
 * Two nested holders for the view model's registration: BindsModule declares it as a ViewModel,
 * and KeyModule supplies a constant flag.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy;

import androidx.lifecycle.ViewModel;

public final class ValnoviaWebViewViewModel_HiltModules {
    private ValnoviaWebViewViewModel_HiltModules() {
    }

    /**
     * Has no instances; binds only declares the ValnoviaWebViewViewModel-to-ViewModel mapping.
     */
    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ValnoviaWebViewViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            // A constant; the key factory returns it as a boxed Boolean.
            return true;
        }
    }
}
