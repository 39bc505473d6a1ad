/*
 * Fills a FavoritesListFragment's injectable fields for Dagger. The four providers are captured at
 * construction, and injectMembers reads one value from each and writes it into the fragment. The
 * analytics manager belongs to the BaseFragment level and is written first through
 * BaseFragment_MembersInjector. The presenter, item presenter and media launcher factory are the
 * fragment's own fields and follow in that order.
 */
package aero.panasonic.companion.view.favorites.v2;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.view.BaseFragment_MembersInjector;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesListFragment_MembersInjector implements MembersInjector<FavoritesListFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FavoritesListPresenter> presenterProvider;

  private final Provider<MediaItemPresenter1> itemPresenterProvider;

  private final Provider<MediaLauncherFactory> mediaLauncherFactoryProvider;

  /**
   * Only stores the providers and fetches nothing; a null provider shows up later as a
   * NullPointerException in injectMembers.
   */
  public FavoritesListFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FavoritesListPresenter> presenterProvider,
      Provider<MediaItemPresenter1> itemPresenterProvider,
      Provider<MediaLauncherFactory> mediaLauncherFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.itemPresenterProvider = itemPresenterProvider;
    this.mediaLauncherFactoryProvider = mediaLauncherFactoryProvider;
  }

  public static MembersInjector<FavoritesListFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FavoritesListPresenter> presenterProvider,
      Provider<MediaItemPresenter1> itemPresenterProvider,
      Provider<MediaLauncherFactory> mediaLauncherFactoryProvider) {
    return new FavoritesListFragment_MembersInjector(analyticsManagerProvider, presenterProvider, itemPresenterProvider, mediaLauncherFactoryProvider);
  }

  /**
   * Each provider is read exactly once per call, so injecting two fragments asks each provider
   * twice. Whether the fragments then share a presenter depends on that provider's scope.
   */
  @Override
  public void injectMembers(FavoritesListFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectItemPresenter(instance, itemPresenterProvider.get());
    injectMediaLauncherFactory(instance, mediaLauncherFactoryProvider.get());
  }

  /**
   * Static, so code that already holds a presenter can set it without building the injector; it
   * overwrites any earlier value.
   */
  public static void injectPresenter(FavoritesListFragment instance,
      FavoritesListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectItemPresenter(FavoritesListFragment instance,
      MediaItemPresenter1 itemPresenter) {
    instance.itemPresenter = itemPresenter;
  }

  public static void injectMediaLauncherFactory(FavoritesListFragment instance,
      MediaLauncherFactory mediaLauncherFactory) {
    instance.mediaLauncherFactory = mediaLauncherFactory;
  }
}
