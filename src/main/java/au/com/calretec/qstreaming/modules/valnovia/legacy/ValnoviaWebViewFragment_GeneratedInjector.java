package au.com.calretec.qstreaming.modules.valnovia.legacy;

/**
 * Hilt_ValnoviaWebViewFragment casts its component to this type to inject the fragment.
 */
public interface ValnoviaWebViewFragment_GeneratedInjector {
    void injectValnoviaWebViewFragment(ValnoviaWebViewFragment valnoviaWebViewFragment);
}
