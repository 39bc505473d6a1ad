package aero.panasonic.companion.di;

import aero.panasonic.ModuleInitializer;
import aero.panasonic.NavigationHelper;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.KidsZoneActivity;
import aero.panasonic.companion.view.LifeCycleHookActivity;
import aero.panasonic.companion.view.appinfo.AppInfoActivity;
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity;
import aero.panasonic.companion.view.favorites.v2.FavoritesListFragment;
import aero.panasonic.companion.view.flights.AddFlightActivity;
import aero.panasonic.companion.view.maps.MapsActivity;
import aero.panasonic.companion.view.news.NewsActivity;
import aero.panasonic.companion.view.player.miniplayer.CollapsedMiniPlayerPresenter;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.PlaybackLocationDialogFragment;
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity;
import aero.panasonic.companion.view.remotecontrol.RemoteControlSettingsActivity;
import aero.panasonic.companion.view.search.SearchActivity;
import aero.panasonic.companion.view.shopping.ShoppingActivity;
import aero.panasonic.companion.view.shopping.ShoppingBagActivity;
import aero.panasonic.companion.view.shopping.ShoppingDetailActivity;
import aero.panasonic.companion.view.weather.WeatherActivity;
import com.squareup.picasso.Picasso;

/**
 * The module's dependency graph as the screens see it: the objects handed out directly and one
 * inject method per class that injects itself.
 */
public interface BaseComponent {
  NavigationHelper getNavigationHelper();
  Picasso getPicasso();
  ImageHelper getImageHelper();
  CollapsedMiniPlayerPresenter getCollapsedMiniPlayerPresenter();
  MediaPlayerController getMediaPlayerController();
  IFEConnectivityHelper getConnectivityHelper();
  AppConfiguration getAppConfiguration();

  void inject(CustomLayoutInflatorActivity target);
  void inject(ModuleInitializer target);
  void inject(AppInfoActivity target);
  void inject(MapsActivity target);
  void inject(WeatherActivity target);
  void inject(AddFlightActivity target);
  void inject(ShoppingActivity target);
  void inject(ShoppingDetailActivity target);
  void inject(KidsZoneActivity target);
  void inject(EpgActivity target);
  void inject(FeaturedActivity target);
  void inject(ShoppingBagActivity target);
  void inject(NewsActivity target);
  void inject(SearchActivity activity);
  void inject(BaseActivity activity);
  void inject(LifeCycleHookActivity activity);
  void inject(PlaybackLocationDialogFragment fragment);
  void inject(aero.panasonic.companion.view.favorites.v2.FavoritesActivity target);
  void inject(FavoritesListFragment target);
  void inject(RemoteControlActivity target);
  void inject(RemoteControlSettingsActivity target);
}
