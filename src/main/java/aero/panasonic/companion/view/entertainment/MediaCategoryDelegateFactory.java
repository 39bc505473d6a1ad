/*
 * Makes a MediaCategoryDelegate for a given activity. Its dependencies come through the injected
 * constructor and are held for the life of the factory. create adds the activity and passes the
 * stored instances along unchanged, so every delegate this factory makes shares the same DAO,
 * executors, configuration, playback manager and favorite use cases.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.view.config.FavoritesConfiguration;

import android.app.Activity;

import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Holds one reference to each dependency; apart from the activity, the constructor takes the same
 * dependency types in the same order as MediaCategoryDelegate's.
 */
public class MediaCategoryDelegateFactory {

    private final MediaDao mediaDao;
    private final DefaultMediaSubtitleFormatter defaultSubtitleFormatter;
    private final FeaturedMediaSubtitleFormatter featuredSubtitleFormatter;
    private final UiExecutor uiExecutor;
    private final Executor executor;
    private final AppConfiguration appConfiguration;
    private final FavoritesConfiguration favoritesConfiguration;
    private final PlaybackManager playbackManager;
    private final MediaLauncherFactory mediaLauncherFactory;
    private final AddFavorite addFavorite;
    private final RemoveFavorite removeFavorite;
    private final IsFavorite isFavorite;

    @Inject
    public MediaCategoryDelegateFactory(MediaDao mediaDao,
                                        DefaultMediaSubtitleFormatter defaultSubtitleFormatter,
                                        FeaturedMediaSubtitleFormatter featuredSubtitleFormatter,
                                        UiExecutor uiExecutor,
                                        Executor executor,
                                        AppConfiguration appConfiguration,
                                        FavoritesConfiguration favoritesConfiguration,
                                        PlaybackManager playbackManager,
                                        MediaLauncherFactory mediaLauncherFactory,
                                        AddFavorite addFavorite,
                                        RemoveFavorite removeFavorite,
                                        IsFavorite isFavorite) {
        this.mediaDao = mediaDao;
        this.defaultSubtitleFormatter = defaultSubtitleFormatter;
        this.featuredSubtitleFormatter = featuredSubtitleFormatter;
        this.uiExecutor = uiExecutor;
        this.executor = executor;
        this.appConfiguration = appConfiguration;
        this.favoritesConfiguration = favoritesConfiguration;
        this.playbackManager = playbackManager;
        this.mediaLauncherFactory = mediaLauncherFactory;
        this.addFavorite = addFavorite;
        this.removeFavorite = removeFavorite;
        this.isFavorite = isFavorite;
    }

    /**
     * Returns a new delegate on each call; the activity is not stored here, so the delegate made
     * for one activity is never handed to another.
     */
    public MediaCategoryDelegate create(Activity activity) {
        return new MediaCategoryDelegate(
                activity,
                mediaDao,
                defaultSubtitleFormatter,
                featuredSubtitleFormatter,
                uiExecutor,
                executor,
                appConfiguration,
                favoritesConfiguration,
                playbackManager,
                mediaLauncherFactory,
                addFavorite,
                removeFavorite,
                isFavorite);
    }

}
