package au.com.calretec.qstreaming.runway.home.activity;

/**
 * Hilt_HomeActivity casts its component to this type to inject the activity.
 */
public interface HomeActivity_GeneratedInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
