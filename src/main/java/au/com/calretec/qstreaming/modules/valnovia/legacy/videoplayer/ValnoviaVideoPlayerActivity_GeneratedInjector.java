package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer;

/**
 * Hilt entry point through which the component injects ValnoviaVideoPlayerActivity.
 */
public interface ValnoviaVideoPlayerActivity_GeneratedInjector {
    void injectValnoviaVideoPlayerActivity(ValnoviaVideoPlayerActivity activity);
}
