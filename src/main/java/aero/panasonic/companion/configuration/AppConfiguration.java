/*
 * Exposes the host's ModuleConfiguration to the screens through named getters, plus a set of
 * settings fixed for the module build. The only way in is from(), which wraps the given
 * configuration without copying or checking it. Each delegating getter then reads the matching
 * field at call time. The fixed getters return constants, with two exceptions: hideRating is
 * derived from the showMediaRating field, and the empty icon provider is one instance made
 * together with the object.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.ScreenNameManager;
import aero.panasonic.companion.configuration.pacm.FeaturedScreenWidgetSource;
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration;
import aero.panasonic.companion.model.advertising.MappedZoneNameNameProvider;
import aero.panasonic.companion.model.media.ImageMapProvider;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.network.TailNumberValidator;
import aero.panasonic.companion.util.DefaultEmptyIconProvider;
import aero.panasonic.companion.util.EmptyIconProvider;
import aero.panasonic.companion.view.appinfo.AppInfoConfiguration;
import aero.panasonic.companion.view.appinfo.InfoItem;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.search.SearchFilter;
import aero.panasonic.companion.view.typeface.TypefaceFamilyDefinition;
import aero.panasonic.companion.view.weather.WeatherPresenter;
import aero.panasonic.companion.view.widget.navdrawer.MenuItem;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The module's runtime configuration, read by every screen. Built once from the host's
 * {@link ModuleConfiguration} by {@link #from(ModuleConfiguration)}; a configuration built that way
 * always runs the screens as modules inside a host app.
 */
public class AppConfiguration {

  /**
   * Shared by getPlaybackMode and getTvStationPlaybackMode, so general playback and TV-station
   * playback are each set to one of the same three values.
   */
  public enum PlaybackMode { LOCAL_ONLY, REMOTE_ONLY, REMOTE_AND_LOCAL }

  /**
   * The value getPairingMode reports; QR code pairing is a separate flag, supportsQrCodePairing,
   * not one of these modes.
   */
  public enum PairingMode { LOCAL_INITIATED, REMOTE_INITIATED, MANUAL, NFC }

  /**
   * Reported by getFlightTrackerMode; getFlightTrackerStyle uses the FlightTrackerStyle enum below
   * instead.
   */
  public enum FlightTrackerMode { CURRENT_ONLY, CURRENT_AND_FUTURE }

  public enum FlightTrackerStyle { FLIGHT_TRACKER_WHITE_BG, FLIGHT_TRACKER_MAP_BG }

  /**
   * The wrapped host configuration, read by every delegating getter, so it must not be null for
   * those getters to work.
   */
  private final ModuleConfiguration config;
  /**
   * Created once per AppConfiguration, so getEmptyIconProvider hands every caller the same
   * provider.
   */
  private final EmptyIconProvider emptyIconProvider = new DefaultEmptyIconProvider();

  /**
   * Private, so from() is the only way to build one.
   */
  private AppConfiguration(ModuleConfiguration config) {
    this.config = config;
  }

  /**
   * No validation or defaults: whatever configuration is passed is stored as is, and its fields
   * are first read when a getter is called.
   */
  public static AppConfiguration from(ModuleConfiguration moduleConfiguration) {
    return new AppConfiguration(moduleConfiguration);
  }

  /**
   * The getters from here down to the array getter return the configuration's fields directly,
   * with no defaults, copies or checks. Lists, sets and maps come back as the same objects the
   * ModuleConfiguration holds.
   */
  public String getAppId() { return config.appId; }
  public boolean showPlayButtonOnMediaListItems() { return config.showPlayButtonOnMediaListItems; }
  public boolean showIconsForMediaSections() { return config.showIconsForMediaSections; }
  public boolean supportsServicesCheck() { return config.supportsServicesCheck; }
  public boolean supportsGroundMode() { return config.supportsGroundMode; }
  public boolean supportsAudioPlaylist() { return config.supportsAudioPlaylist; }
  public boolean showAudioPlaylistButtonOnMediaDetail() { return config.showAudioPlaylistButtonOnMediaDetail; }
  public boolean showAudioPlaylistButtonOnMediaCategory() { return config.showAudioPlaylistButtonOnMediaCategory; }
  public boolean showMediaRating() { return config.showMediaRating; }
  public PairingMode getPairingMode() { return config.pairingMode; }
  public boolean supportsQrCodePairing() { return config.supportsQrCodePairing; }
  public boolean syncFavoritesOnPair() { return config.syncFavoritesOnPair; }
  public PlaybackMode getPlaybackMode() { return config.playbackMode; }
  public PlaybackMode getTvStationPlaybackMode() { return config.tvStationPlaybackMode; }
  public List<String> getCrewPasscodes() { return config.crewPasscodes; }
  public int getMaxFavoriteSyncItems() { return config.maxFavoriteSyncItems; }
  public boolean canInitiateFavoritesSyncing() { return config.canInitiateFavoritesSyncing; }
  public Map<Integer, Integer> getWeatherImageMap() { return config.weatherImageMap; }
  public int getWeatherForecastNumDays() { return config.weatherForecastNumDays; }
  /**
   * Whatever ScreenNameManager the host set, DefaultScreenNameManager for instance, is returned as
   * is; no fallback is applied here.
   */
  public ScreenNameManager getScreenNameManager() { return config.screenNameManager; }
  public String getPairingHelpUrl() { return config.pairingHelpUrl; }
  public FlightTrackerMode getFlightTrackerMode() { return config.flightTrackerMode; }
  public List<FilterOption> getParentalControlFilterOptions() { return config.parentalControlFilterOptions; }
  public Map<MappedZoneNameNameProvider.Zone, String> getAdvertisingZoneNameMap() { return config.advertisingZoneNameMap; }
  public boolean isAnalyticsEnabled() { return config.analyticsEnabled; }
  public Set<TypefaceFamilyDefinition> getTypefaceFamilyDefinitions() { return config.typefaceFamilyDefinitions; }
  public ImageMapProvider getImageMapProvider() { return config.imageMapProvider; }
  public List<FavoritesConfiguration.FavoritesCategory> getFavoriteCategories() { return config.favoriteCategories; }
  public Collection<FeaturedScreenWidgetSource> getFeaturedScreenWidgetSources() { return config.featuredScreenWidgetSources; }
  public Collection<FeaturedScreenWidgetSource> getKidsZoneScreenWidgetSources() { return config.kidsZoneScreenWidgetSources; }
  /**
   * The navigation menu definition as a whole; the next two getters read single parts of it.
   */
  public ModuleConfiguration.Builder.NavigationMenuDefinition getNavigationMenuDefinition() { return config.navMenuDefinition; }
  /**
   * Reads through navMenuDefinition, so it needs that definition to be set; the same holds for
   * getNavMenuStyle.
   */
  public Set<MenuItem.Definition> getNavigationMenuItemDefinitions() { return config.navMenuDefinition.menuItemDefinitions; }
  public NavDrawerModuleInflator.Style getNavMenuStyle() { return config.navMenuDefinition.navMenuStyle; }
  public boolean selectLanguageOnLaunch() { return config.selectLanguageOnLaunch; }
  public OnExitModulesHandler getOnExitModulesHandler() { return config.onExitModulesHandler; }
  public FlightTrackerStyle getFlightTrackerStyle() { return config.flightTrackerStyle; }
  public boolean useLargeKidsTitle() { return config.useLargeKidsTitle; }
  public boolean shouldDisplaySubtitleOption() { return config.shouldDisplaySubtitleOption; }
  public boolean isPayPerViewEnabled() { return config.payPerViewEnabled; }
  public String ppvThemeId() { return config.ppvThemeId; }
  public boolean isDynamicMenu() { return config.isDynamicMenu; }
  public AppInfoConfiguration getAppInfoConfiguration() { return config.appInfoConfiguration; }
  public String defaultSeatClass() { return config.defaultSeatClass; }
  public TailNumberValidator getTailNumberValidator() { return config.tailNumberValidator; }
  public boolean requireDrmProvisioning() { return config.requireDrmProvisioning; }
  public boolean loadAdsInWebview() { return config.loadAdsInWebview; }
  public List<SearchFilter> getSearchCategories() { return config.searchCategories; }
  public WeatherPresenter.TempUnit getDefaultWeatherTempUnit() { return config.defaultWeatherTempUnit; }
  public InfoItem loginPrivacyPolicyInfoConfiguration() { return config.loginPrivacyPolicyInfoItem; }
  public int getRemoteControlSwipeThreshold() { return config.remoteControlSwipeThreshold; }
  /**
   * Returns the configuration's own array, not a copy, so a write into it is seen by every later
   * caller.
   */
  public long[] getRemoteControlLongpressTimeInterval() { return config.remoteControlLongpressTimeInterval; }

  // Settings the host's ModuleConfiguration has no option for: fixed for the module build.

  /** Built from a ModuleConfiguration, the screens always run as modules of a host app. */
  public boolean isConfiguredAsModules() { return true; }
  /** The seatback-app mode is not set up by a ModuleConfiguration. */
  public boolean isSeatback() { return false; }
  /**
   * Fixed values from here on: the host's ModuleConfiguration has no field that changes any of
   * them.
   */
  public boolean supportsInlinePlayback() { return false; }
  public boolean supportsVideoPlaylist() { return false; }
  public boolean supportsUserAccounts() { return true; }
  public boolean hideFlightNumber() { return false; }
  public boolean hideLoyaltyNumber() { return false; }
  public boolean showMediaBadge() { return true; }
  /**
   * The one derived setting, always the opposite of showMediaRating, so showMediaRating() and
   * hideRating() never agree.
   */
  public boolean hideRating() { return !config.showMediaRating; }
  public boolean requireLoginFields() { return true; }
  public boolean favoriteTVEpisodeInline() { return false; }
  public boolean favoriteTVSeason() { return true; }
  public boolean requestDefaultFlightParams() { return true; }
  public boolean useLocalCategoryImages() { return false; }
  public boolean defaultToFirstImage() { return false; }
  public EmptyIconProvider getEmptyIconProvider() { return emptyIconProvider; }
  /**
   * A fixed drawable from the module's own resources, not read from the host configuration.
   */
  public int getFavoritesIconResId() { return R.drawable.pacm_ic_favorite_corner; }
}
