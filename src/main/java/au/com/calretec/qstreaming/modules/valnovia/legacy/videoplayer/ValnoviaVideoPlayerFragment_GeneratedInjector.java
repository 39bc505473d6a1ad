package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer;

/**
 * Hilt entry point through which the component injects ValnoviaVideoPlayerFragment.
 */
public interface ValnoviaVideoPlayerFragment_GeneratedInjector {
    void injectValnoviaVideoPlayerFragment(ValnoviaVideoPlayerFragment fragment);
}
