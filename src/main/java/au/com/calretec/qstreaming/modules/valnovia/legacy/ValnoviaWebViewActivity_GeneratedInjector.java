package au.com.calretec.qstreaming.modules.valnovia.legacy;

/**
 * Hilt_ValnoviaWebViewActivity casts its component to this type to inject the activity.
 */
public interface ValnoviaWebViewActivity_GeneratedInjector {
    void injectValnoviaWebViewActivity(ValnoviaWebViewActivity valnoviaWebViewActivity);
}
