/*
 * Loads the favorites of one configured category and shows them in a FavoritesView, moving the
 * work across threads in three steps. present sets the title and the loading state, then asks
 * FavoritesManager for media of the category's favorite types, and the callback hands the result
 * to the background executor. There each Media becomes a MediaItemViewModel on a four-thread pool,
 * and a latch waits for all of them. The results then go to the foreground executor, which updates
 * the view and the scroll position. The view field starts as NULL_VIEW and returns to it after
 * detach, so calls made with no view attached never reach a real one.
 */
package aero.panasonic.companion.view.favorites;

import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.util.NullObject;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.MediaItemViewModel;
import aero.panasonic.companion.view.stringresolver.StringSource;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presents Favorite media items, converting from media to view models
 * and generating the entire page.
 */
@Deprecated
public class FavoritesPresenter {
  private static final Logger LOG = LoggerFactory.getLogger(FavoritesPresenter.class);
  private static final FavoritesView NULL_VIEW = NullObject.create(FavoritesView.class);

  private final FavoritesManager favoritesManager;
  private final Executor backgroundExecutor;
  private final Executor foregroundExecutor;
  private final MediaDao mediaDao;
  private final FavoritesConfiguration.FavoritesCategory category;

  private FavoritesView view = NULL_VIEW;

  public FavoritesPresenter(FavoritesManager favoritesManager,
                            Executor backgroundExecutor,
                            Executor foregroundExecutor,
                            MediaDao mediaDao,
                            FavoritesConfiguration.FavoritesCategory category) {
    this.favoritesManager = favoritesManager;
    this.backgroundExecutor = backgroundExecutor;
    this.foregroundExecutor = foregroundExecutor;
    this.mediaDao = mediaDao;
    this.category = category;
  }

  public void setView(FavoritesView view) {
    this.view = view;
  }

  public void present() {
    present(0);
  }

  public void present(int scrollIndex) {
    view.setTitle(category.getTitle());
    view.showLoading();
    // The callback may run later, on whatever thread FavoritesManager uses, and showFavorites
    // moves the conversion off that thread.
    favoritesManager.getFavorites(category.getFavoriteTypes(), new FavoritesManager.FavoritesRequestCallback() {
      @Override
      public void onFavoritesReceived(List<Media> favorites) {
        showFavorites(favorites, scrollIndex);
      }
    });
  }

  private void showFavorites(final List<Media> favorites, final int scrollIndex) {
    backgroundExecutor.execute(new Runnable() {
      // A new pool is created for each showFavorites call and is shut down once the latch opens.
      private final Executor executor = Executors.newFixedThreadPool(4);
      @Override
      public void run() {
        // Convert the favorites to view models on a worker pool
        final CountDownLatch latch = new CountDownLatch(favorites.size());
        // Synchronized because up to 4 pool threads write to it concurrently.
        final List<MediaItemViewModel> items = Collections.synchronizedList(
            new ArrayList<>(Collections.nCopies(favorites.size(), (MediaItemViewModel) null)));
        // Each task gets its own fixed index, so items keep the order of favorites however the
        // threads finish; with three favorites the slots are 0, 1 and 2. An empty list makes the
        // latch count 0, so await returns at once and showEmpty follows.
        int position = 0;
        for (final Media media : favorites) {
          final int index = position++;
          executor.execute(new Runnable() {
            @Override
            public void run() {
              items.set(index, new MediaItemViewModel(media, true, true));
              latch.countDown();
            }
          });
        }

        try {
          latch.await();
        } catch (InterruptedException err) {
          // On interrupt the code carries on, so any slot whose conversion had not finished is
          // still null when the list is passed to the view.
          LOG.warn("Latch interrupted, we are in a weird state", err);
        }
        ((ExecutorService) executor).shutdown();

        // view is read only when this runs, so a detach before then sends these updates to
        // NULL_VIEW.
        foregroundExecutor.execute(new Runnable() {
          @Override
          public void run() {
            view.hideLoading();
            view.displayFavorites(items);
            if (favorites.isEmpty()) {
              view.showEmpty();
            } else {
              view.hideEmpty();
              // Scrolling happens only for a non-empty list.
              view.scrollToPosition(scrollIndex);
            }
          }
        });
      }
    });
  }

  public void detach() {
    view = NULL_VIEW;
  }

  public void saveScrollIndex(SharedPreferences sharedPreferences) {
    // Saving is delegated to the view, so after detach it goes to NULL_VIEW.
    view.saveScrollIndex(sharedPreferences);
  }

  public interface FavoritesView {
    void showLoading();
    void hideLoading();
    void setTitle(StringSource title);
    void displayFavorites(List<MediaItemViewModel> items);
    void showEmpty();
    void hideEmpty();
    void saveScrollIndex(SharedPreferences sharedPreferences);
    void scrollToPosition(int scrollIndex);
  }
}
