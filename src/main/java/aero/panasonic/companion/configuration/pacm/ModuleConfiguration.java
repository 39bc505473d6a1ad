/*
 * Gathers the settings an app hands to its feature modules and freezes them into one object of
 * public final fields. Callers chain setters on the nested Builder, each returning that same
 * builder, then call build(), which passes the builder to the package-private constructor that
 * copies its fields across. Any setting never touched keeps the initializer written on the builder
 * field. The nested NavigationMenuDefinitionBuilder and NavigationMenuDefinition work the same way
 * for the navigation drawer, reducing three flags to one drawer style.
 */
package aero.panasonic.companion.configuration.pacm;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.DefaultScreenNameManager;
import aero.panasonic.companion.analytics.ScreenNameManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.ConfigDefaults;
import aero.panasonic.companion.configuration.OnExitModulesHandler;
import aero.panasonic.companion.model.advertising.MappedZoneNameNameProvider;
import aero.panasonic.companion.model.media.ImageMapProvider;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.network.ListTailNumberValidator;
import aero.panasonic.companion.model.network.TailNumberValidator;
import aero.panasonic.companion.view.appinfo.AppInfoConfiguration;
import aero.panasonic.companion.view.appinfo.BrowserLaunchInfoItem;
import aero.panasonic.companion.view.appinfo.InfoItem;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.search.SearchFilter;
import aero.panasonic.companion.view.stringresolver.ResourceStringSource;
import aero.panasonic.companion.view.typeface.TypefaceFamilyDefinition;
import aero.panasonic.companion.view.weather.WeatherPresenter;
import aero.panasonic.companion.view.widget.navdrawer.MenuItem;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Read-only once built only at the reference level: the fields are final, but a list, map, set or
 * array held here is the very object the builder held, so mutating a collection passed to a setter
 * after build() also changes what this configuration exposes.
 */
public class ModuleConfiguration {
    public final String appId;
    public final boolean showPlayButtonOnMediaListItems;
    public final boolean showIconsForMediaSections;
    public final boolean supportsServicesCheck;
    public final boolean supportsGroundMode;
    public final boolean supportsAudioPlaylist;
    public final boolean showAudioPlaylistButtonOnMediaDetail;
    public final boolean showAudioPlaylistButtonOnMediaCategory;
    public final boolean showMediaRating;
    public final AppConfiguration.PairingMode pairingMode;
    public final boolean supportsQrCodePairing;
    public final boolean syncFavoritesOnPair;
    public final AppConfiguration.PlaybackMode playbackMode;
    public final AppConfiguration.PlaybackMode tvStationPlaybackMode;
    public final List<String> crewPasscodes;
    public final int maxFavoriteSyncItems;
    public final boolean canInitiateFavoritesSyncing;
    public final Map<Integer, Integer> weatherImageMap;
    public final int weatherForecastNumDays;
    public final ScreenNameManager screenNameManager;
    public final String pairingHelpUrl;
    public final AppConfiguration.FlightTrackerMode flightTrackerMode;
    public final List<FilterOption> parentalControlFilterOptions;
    public final Map<MappedZoneNameNameProvider.Zone, String> advertisingZoneNameMap;
    public final boolean analyticsEnabled;
    public final Set<TypefaceFamilyDefinition> typefaceFamilyDefinitions;
    public final ImageMapProvider imageMapProvider;
    public final List<FavoritesConfiguration.FavoritesCategory> favoriteCategories;
    public final Collection<FeaturedScreenWidgetSource> featuredScreenWidgetSources;
    /**
     * Taken from the builder's navigationMenuDefinition field, which both navigationMenuDefinition
     * and the deprecated navigationMenuItemDefinitions assign, so whichever of the two ran last
     * decides the menu.
     */
    public final Builder.NavigationMenuDefinition navMenuDefinition;
    public final Collection<FeaturedScreenWidgetSource> kidsZoneScreenWidgetSources;
    public final boolean selectLanguageOnLaunch;
    public final OnExitModulesHandler onExitModulesHandler;
    public final AppConfiguration.FlightTrackerStyle flightTrackerStyle;
    public final boolean useLargeKidsTitle;
    public final boolean shouldDisplaySubtitleOption;
    public final boolean payPerViewEnabled;
    public final String ppvThemeId;
    public final boolean isDynamicMenu;
    public final AppInfoConfiguration appInfoConfiguration;
    public final String defaultSeatClass;
    public final TailNumberValidator tailNumberValidator;
    public final boolean requireDrmProvisioning;
    public final boolean loadAdsInWebview;
    public final List<SearchFilter> searchCategories;
    public final WeatherPresenter.TempUnit defaultWeatherTempUnit;
    public final InfoItem loginPrivacyPolicyInfoItem;
    public final int remoteControlSwipeThreshold;
    public final long[] remoteControlLongpressTimeInterval;

    /**
     * Package-private, so outside the package instances come only from Builder.build(); it assigns
     * references with no null checks and no copies, so a null passed to a setter reaches the
     * matching field unchanged.
     */
    ModuleConfiguration(Builder builder) {
        this.appId = builder.appId;
        this.showPlayButtonOnMediaListItems = builder.showPlayButtonOnMediaListItems;
        this.showIconsForMediaSections = builder.showIconsForMediaSections;
        this.supportsServicesCheck = builder.supportsServicesCheck;
        this.supportsGroundMode = builder.supportsGroundMode;
        this.supportsAudioPlaylist = builder.supportsAudioPlaylist;
        this.showAudioPlaylistButtonOnMediaDetail = builder.showAudioPlaylistButtonOnMediaDetail;
        this.showAudioPlaylistButtonOnMediaCategory = builder.showAudioPlaylistButtonOnMediaCategory;
        this.showMediaRating = builder.showMediaRating;
        this.pairingMode = builder.pairingMode;
        this.supportsQrCodePairing = builder.supportsQrCodePairing;
        this.syncFavoritesOnPair = builder.syncFavoritesOnPair;
        this.playbackMode = builder.playbackMode;
        this.tvStationPlaybackMode = builder.tvStationPlaybackMode;
        this.crewPasscodes = builder.crewPasscodes;
        this.maxFavoriteSyncItems = builder.maxFavoriteSyncItems;
        this.canInitiateFavoritesSyncing = builder.canInitiateFavoritesSyncing;
        this.weatherImageMap = builder.weatherImageMap;
        this.weatherForecastNumDays = builder.weatherForecastNumDays;
        this.screenNameManager = builder.screenNameManager;
        this.pairingHelpUrl = builder.pairingHelpUrl;
        this.flightTrackerMode = builder.flightTrackerMode;
        this.parentalControlFilterOptions = builder.parentalControlFilterOptions;
        this.advertisingZoneNameMap = builder.advertisingZoneNameMap;
        this.analyticsEnabled = builder.analyticsEnabled;
        this.typefaceFamilyDefinitions = builder.typefaceFamilyDefinitions;
        this.imageMapProvider = builder.imageMapProvider;
        this.favoriteCategories = builder.favoriteCategories;
        this.featuredScreenWidgetSources = builder.featuredScreenWidgetSources;
        this.navMenuDefinition = builder.navigationMenuDefinition;
        this.kidsZoneScreenWidgetSources = builder.kidsZoneScreenWidgetSources;
        this.selectLanguageOnLaunch = builder.selectLanguageOnLaunch;
        this.onExitModulesHandler = builder.onExitModulesHandler;
        this.flightTrackerStyle = builder.flightTrackerStyle;
        this.useLargeKidsTitle = builder.useLargeKidsTitle;
        this.shouldDisplaySubtitleOption = builder.shouldDisplaySubtitleOption;
        this.payPerViewEnabled = builder.payPerViewEnabled;
        this.ppvThemeId = builder.ppvThemeId;
        this.isDynamicMenu = builder.isDynamicMenu;
        this.appInfoConfiguration = builder.appInfoConfiguration;
        this.defaultSeatClass = builder.defaultSeatClass;
        this.tailNumberValidator = builder.tailNumberValidator;
        this.requireDrmProvisioning = builder.requireDrmProvisioning;
        this.loadAdsInWebview = builder.loadAdsInWebview;
        this.searchCategories = builder.searchCategories;
        this.defaultWeatherTempUnit = builder.defaultWeatherTempUnit;
        this.loginPrivacyPolicyInfoItem = builder.loginPrivacyPolicyInfoItem;
        this.remoteControlSwipeThreshold = builder.remoteControlSwipeThreshold;
        this.remoteControlLongpressTimeInterval = builder.remoteControlLongpressTimeInterval;
    }

    /**
     * Mutable fluent builder: every setter stores its argument as given and returns this so calls
     * chain. Setter names mix a set prefix with bare names (typefaceFamilyDefinitions,
     * favoriteCategories, ppvThemeId), so match the exact name when adding calls.
     */
    public static class Builder {
        /**
         * No initializer, so appId stays null unless setAppId is called; the same holds for
         * pairingHelpUrl, ppvThemeId and onExitModulesHandler below.
         */
        private String appId;
        private boolean showPlayButtonOnMediaListItems;
        private boolean showIconsForMediaSections;
        private boolean supportsServicesCheck;
        private boolean supportsGroundMode;
        private boolean supportsAudioPlaylist;
        private boolean showAudioPlaylistButtonOnMediaDetail;
        private boolean showAudioPlaylistButtonOnMediaCategory;
        private boolean showMediaRating;
        /**
         * Pairing starts as LOCAL_INITIATED and both playback modes as LOCAL_ONLY; passing null to
         * their setters replaces these defaults with null rather than restoring them.
         */
        private AppConfiguration.PairingMode pairingMode = AppConfiguration.PairingMode.LOCAL_INITIATED;
        private boolean supportsQrCodePairing;
        private boolean syncFavoritesOnPair;
        private AppConfiguration.PlaybackMode playbackMode = AppConfiguration.PlaybackMode.LOCAL_ONLY;
        private AppConfiguration.PlaybackMode tvStationPlaybackMode = AppConfiguration.PlaybackMode.LOCAL_ONLY;
        /**
         * Each builder starts with its own empty list, but build() hands this same list to the
         * configuration, so two configurations built from one builder share it.
         */
        private List<String> crewPasscodes = new ArrayList<>();
        /**
         * Default of 50 items; setMaxFavoriteSyncItems stores any int, including zero or a
         * negative number, without checking it.
         */
        private int maxFavoriteSyncItems = 50;
        private boolean canInitiateFavoritesSyncing;
        private Map<Integer, Integer> weatherImageMap = new HashMap<>();
        /**
         * Six forecast days unless changed; like the sync cap, the value is not range-checked
         * here.
         */
        private int weatherForecastNumDays = 6;
        /**
         * A fresh DefaultScreenNameManager is created per builder, unlike the ConfigDefaults
         * values below.
         */
        private ScreenNameManager screenNameManager = new DefaultScreenNameManager();
        private String pairingHelpUrl;
        private AppConfiguration.FlightTrackerMode flightTrackerMode = AppConfiguration.FlightTrackerMode.CURRENT_ONLY;
        private List<FilterOption> parentalControlFilterOptions = new ArrayList<>();
        /**
         * The ConfigDefaults values are static fields, so every builder that keeps one of these
         * defaults points at the same shared map, set, provider or definition object.
         */
        private Map<MappedZoneNameNameProvider.Zone, String> advertisingZoneNameMap = ConfigDefaults.DEFAULT_ZONE_NAME_MAP;
        private boolean analyticsEnabled;
        private Set<TypefaceFamilyDefinition> typefaceFamilyDefinitions = ConfigDefaults.DEFAULT_TYPEFACE_FAMILY_DEFINITIONS;
        private ImageMapProvider imageMapProvider = ConfigDefaults.DEFAULT_IMAGE_MAP_PROVIDER;
        private List<FavoritesConfiguration.FavoritesCategory> favoriteCategories = new ArrayList<>();
        private Collection<FeaturedScreenWidgetSource> featuredScreenWidgetSources = new ArrayList<>();
        private NavigationMenuDefinition navigationMenuDefinition = ConfigDefaults.DEFAULT_NAVIGATION_MENU_DEFINITION;
        private boolean isDynamicMenu;
        private Collection<FeaturedScreenWidgetSource> kidsZoneScreenWidgetSources = new ArrayList<>();
        private boolean selectLanguageOnLaunch;
        private OnExitModulesHandler onExitModulesHandler;
        private AppConfiguration.FlightTrackerStyle flightTrackerStyle = AppConfiguration.FlightTrackerStyle.FLIGHT_TRACKER_WHITE_BG;
        /**
         * Unlike the other booleans, which start false, the large kids title and the subtitle
         * option start true and must be switched off explicitly.
         */
        private boolean useLargeKidsTitle = true;
        private boolean shouldDisplaySubtitleOption = true;
        private boolean payPerViewEnabled;
        private String ppvThemeId;
        private AppInfoConfiguration appInfoConfiguration = ConfigDefaults.DEFAULT_APP_INFO_CONFIG;
        /**
         * Plain string default; no check ties it to any known set of seat classes.
         */
        private String defaultSeatClass = "economy";
        private TailNumberValidator tailNumberValidator = new ListTailNumberValidator();
        private boolean requireDrmProvisioning;
        private boolean loadAdsInWebview = false;
        private List<SearchFilter> searchCategories = new ArrayList<>();
        private WeatherPresenter.TempUnit defaultWeatherTempUnit = WeatherPresenter.TempUnit.CELSIUS;
        /**
         * Each builder builds its own default privacy-policy item from two string resources, one
         * for the label and one for the address the browser opens.
         */
        private InfoItem loginPrivacyPolicyInfoItem = new BrowserLaunchInfoItem(new ResourceStringSource(R.string.pacm_privacy_policy),
                new ResourceStringSource(R.string.pacm_url_privacy_policy));
        private int remoteControlSwipeThreshold;
        private long[] remoteControlLongpressTimeInterval;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setShowPlayButtonOnMediaListItems(boolean showPlayButtonOnMediaListItems) {
            this.showPlayButtonOnMediaListItems = showPlayButtonOnMediaListItems;
            return this;
        }

        public Builder setShowIconsForMediaSections(boolean showIconsForMediaSections) {
            this.showIconsForMediaSections = showIconsForMediaSections;
            return this;
        }

        public Builder setSupportsServicesCheck(boolean supportsServicesCheck) {
            this.supportsServicesCheck = supportsServicesCheck;
            return this;
        }

        public Builder setSupportsGroundMode(boolean supportsGroundMode) {
            this.supportsGroundMode = supportsGroundMode;
            return this;
        }

        public Builder setSupportsAudioPlaylist(boolean supportsAudioPlaylist) {
            this.supportsAudioPlaylist = supportsAudioPlaylist;
            return this;
        }

        public Builder setShowAudioPlaylistButtonOnMediaDetail(boolean showAudioPlaylistButtonOnMediaDetail) {
            this.showAudioPlaylistButtonOnMediaDetail = showAudioPlaylistButtonOnMediaDetail;
            return this;
        }

        public Builder setShowAudioPlaylistButtonOnMediaCategory(boolean showAudioPlaylistButtonOnMediaCategory) {
            this.showAudioPlaylistButtonOnMediaCategory = showAudioPlaylistButtonOnMediaCategory;
            return this;
        }

        public Builder setShowMediaRating(boolean showMediaRating) {
            this.showMediaRating = showMediaRating;
            return this;
        }

        public Builder setPairingMode(AppConfiguration.PairingMode pairingMode) {
            this.pairingMode = pairingMode;
            return this;
        }

        public Builder setSupportsQrCodePairing(boolean supportsQrCodePairing) {
            this.supportsQrCodePairing = supportsQrCodePairing;
            return this;
        }

        public Builder setSyncFavoritesOnPair(boolean syncFavoritesOnPair) {
            this.syncFavoritesOnPair = syncFavoritesOnPair;
            return this;
        }

        public Builder setPlaybackMode(AppConfiguration.PlaybackMode playbackMode) {
            this.playbackMode = playbackMode;
            return this;
        }

        public Builder setTvStationPlaybackMode(AppConfiguration.PlaybackMode tvStationPlaybackMode) {
            this.tvStationPlaybackMode = tvStationPlaybackMode;
            return this;
        }

        /**
         * Replaces the whole list rather than adding to it, and keeps the caller's list object
         * itself; the other collection setters behave the same way.
         */
        public Builder setCrewPasscodes(List<String> crewPasscodes) {
            this.crewPasscodes = crewPasscodes;
            return this;
        }

        public Builder setMaxFavoriteSyncItems(int maxFavoriteSyncItems) {
            this.maxFavoriteSyncItems = maxFavoriteSyncItems;
            return this;
        }

        public Builder setCanInitiateFavoritesSyncing(boolean canInitiateFavoritesSyncing) {
            this.canInitiateFavoritesSyncing = canInitiateFavoritesSyncing;
            return this;
        }

        public Builder setWeatherImageMap(Map<Integer, Integer> weatherImageMap) {
            this.weatherImageMap = weatherImageMap;
            return this;
        }

        public Builder setWeatherForecastNumDays(int weatherForecastNumDays) {
            this.weatherForecastNumDays = weatherForecastNumDays;
            return this;
        }

        public Builder setScreenNameManager(ScreenNameManager screenNameManager) {
            this.screenNameManager = screenNameManager;
            return this;
        }

        public Builder setPairingHelpUrl(String pairingHelpUrl) {
            this.pairingHelpUrl = pairingHelpUrl;
            return this;
        }

        public Builder setFlightTrackerMode(AppConfiguration.FlightTrackerMode flightTrackerMode) {
            this.flightTrackerMode = flightTrackerMode;
            return this;
        }

        public Builder setParentalControlFilterOptions(List<FilterOption> parentalControlFilterOptions) {
            this.parentalControlFilterOptions = parentalControlFilterOptions;
            return this;
        }

        public Builder setAdvertisingZoneNameMap(Map<MappedZoneNameNameProvider.Zone, String> advertisingZoneNameMap) {
            this.advertisingZoneNameMap = advertisingZoneNameMap;
            return this;
        }

        public Builder setAnalyticsEnabled(boolean analyticsEnabled) {
            this.analyticsEnabled = analyticsEnabled;
            return this;
        }

        /**
         * Sets the typeface definitions, overriding the shared ConfigDefaults set; note the
         * missing set prefix.
         */
        public Builder typefaceFamilyDefinitions(Set<TypefaceFamilyDefinition> typefaceFamilyDefinitions) {
            this.typefaceFamilyDefinitions = typefaceFamilyDefinitions;
            return this;
        }

        public Builder setImageMapProvider(ImageMapProvider imageMapProvider) {
            this.imageMapProvider = imageMapProvider;
            return this;
        }

        /**
         * May be called repeatedly; each call yields a new configuration. A later setter call
         * changes only the builder's field, so configurations built earlier keep their old values,
         * yet collections already shared stay shared.
         */
        public ModuleConfiguration build() {
            return new ModuleConfiguration(this);
        }

        public Builder favoriteCategories(List<FavoritesConfiguration.FavoritesCategory> favoriteCategories) {
            this.favoriteCategories = favoriteCategories;
            return this;
        }

        /**
         * Despite the name, this sets featuredScreenWidgetSources.
         */
        public Builder featuredScreenDefinition(Collection<FeaturedScreenWidgetSource> featuredScreenWidgetSources) {
            this.featuredScreenWidgetSources = featuredScreenWidgetSources;
            return this;
        }

        /**
         * Older way to define the drawer, kept for existing callers. Only the menu items can be
         * passed, so the flags keep their NavigationMenuDefinitionBuilder defaults: exit button
         * true, seatback pairing false, logo false, which the NavigationMenuDefinition constructor
         * maps to MENU_MODULES_YES_EXIT_BUTTON_NO_PAIRING.
         */
        @Deprecated
        public Builder navigationMenuItemDefinitions(Set<MenuItem.Definition> definitions) {
            final NavigationMenuDefinitionBuilder navMenuBuilder = new NavigationMenuDefinitionBuilder();
            // Copies the items into the builder's LinkedHashSet in the iteration order of the
            // given set; a null set throws NullPointerException here before anything is replaced.
            for (MenuItem.Definition menuItemDefinition : definitions) {
                navMenuBuilder.addMenuItemDefinition(menuItemDefinition);
            }
            // Overwrites any menu definition set earlier, including one from
            // navigationMenuDefinition.
            navigationMenuDefinition = new NavigationMenuDefinition(navMenuBuilder);
            return this;
        }

        /**
         * Takes a definition already built elsewhere, so its style and flags come from that
         * definition.
         */
        public Builder navigationMenuDefinition(NavigationMenuDefinition navigationMenuDefinition)  {
            this.navigationMenuDefinition = navigationMenuDefinition;
            return this;
        }

        /**
         * Despite the name, this sets kidsZoneScreenWidgetSources, the widget sources for the kids
         * zone screen.
         */
        public Builder kidsZoneScreenIntentDefinition(Collection<FeaturedScreenWidgetSource> kidsZoneScreenWidgetSources) {
            this.kidsZoneScreenWidgetSources = kidsZoneScreenWidgetSources;
            return this;
        }

        public Builder selectLanguageOnLaunch(boolean selectLanguageOnLaunch) {
            this.selectLanguageOnLaunch = selectLanguageOnLaunch;
            return this;
        }

        public Builder setOnExitModulesHandler(OnExitModulesHandler onExitModulesHandler) {
            this.onExitModulesHandler = onExitModulesHandler;
            return this;
        }

        public Builder flightTrackerStyle(AppConfiguration.FlightTrackerStyle flightTrackerStyle) {
            this.flightTrackerStyle = flightTrackerStyle;
            return this;
        }

        public Builder useLargeKidsTitle(boolean useLargeKidsTitle) {
            this.useLargeKidsTitle = useLargeKidsTitle;
            return this;
        }

        /**
         * Writes shouldDisplaySubtitleOption, which defaults to true.
         */
        public Builder displaySubtitleOption(boolean shouldDisplaySubtitleOption) {
            this.shouldDisplaySubtitleOption = shouldDisplaySubtitleOption;
            return this;
        }

        public Builder payPerViewEnabled(boolean payPerViewEnabled) {
            this.payPerViewEnabled = payPerViewEnabled;
            return this;
        }

        public Builder ppvThemeId(String ppvThemeId) {
            this.ppvThemeId = ppvThemeId;
            return this;
        }

        /**
         * Only stored and passed on to isDynamicMenu; nothing in this class reads it or alters the
         * menu definition because of it.
         */
        public Builder setIsDynamicMenu(boolean isDynamicMenu) {
            this.isDynamicMenu = isDynamicMenu;
            return this;
        }

        public Builder appInfoConfiguration(AppInfoConfiguration appInfoConfiguration) {
            this.appInfoConfiguration = appInfoConfiguration;
            return this;
        }

        public Builder defaultSeatClass(String defaultSeatClass) {
            this.defaultSeatClass = defaultSeatClass;
            return this;
        }

        public Builder tailNumberValidator(TailNumberValidator tailNumberValidator) {
            this.tailNumberValidator = tailNumberValidator;
            return this;
        }

        public Builder requireDrmProvisioning(boolean requireDrmProvisioning) {
            this.requireDrmProvisioning = requireDrmProvisioning;
            return this;
        }

        public Builder loadAdsInWebview(boolean loadAdsInWebview) {
            this.loadAdsInWebview = loadAdsInWebview;
            return this;
        }

        public Builder searchCategories(List<SearchFilter> searchCategories) {
            this.searchCategories = searchCategories;
            return this;
        }

        public Builder defaultWeatherTempUnit(WeatherPresenter.TempUnit defaultWeatherTempUnit) {
            this.defaultWeatherTempUnit = defaultWeatherTempUnit;
            return this;
        }

        public Builder loginPrivacyPolicyInfoItem(InfoItem loginPrivacyPolicyInfoItem){
            this.loginPrivacyPolicyInfoItem = loginPrivacyPolicyInfoItem;
            return this;
        }

        /**
         * Collects drawer menu items and three display flags, then build() turns them into a
         * NavigationMenuDefinition. The flag setters chain, while addMenuItemDefinition returns
         * nothing and cannot be chained.
         */
        public static class NavigationMenuDefinitionBuilder {
            /**
             * A LinkedHashSet keeps items in insertion order and silently drops one equal to an
             * item already added.
             */
            private Set<MenuItem.Definition> menuItemDefinitions = new LinkedHashSet<>();
            /**
             * The exit button is on by default; seatback pairing and the nav logo are off until
             * switched on.
             */
            private boolean showExitButton = true;
            private boolean showSeatbackPairing;
            private boolean showNavLogo;

            /**
             * Returns the live set, not a copy, so a caller can add or remove items through it.
             */
            public Set<MenuItem.Definition> getMenuItemDefinitions() {
                return menuItemDefinitions;
            }

            /**
             * Adding a duplicate leaves the set and its order unchanged.
             */
            public void addMenuItemDefinition(MenuItem.Definition menuItemDefinition) {
                this.menuItemDefinitions.add(menuItemDefinition);
            }

            public NavigationMenuDefinitionBuilder showExitButton(boolean showExitButton) {
                this.showExitButton = showExitButton;
                return this;
            }

            public NavigationMenuDefinitionBuilder showSeatbackPairing(boolean showSeatbackPairing) {
                this.showSeatbackPairing = showSeatbackPairing;
                return this;
            }

            public NavigationMenuDefinitionBuilder showNavLogo(boolean showNavLogo) {
                this.showNavLogo = showNavLogo;
                return this;
            }

            /**
             * Each call makes a new definition, but all of them share this builder's item set, so
             * items added afterward appear in definitions already built.
             */
            public NavigationMenuDefinition build() {
                return new NavigationMenuDefinition(this);
            }
        }

        /**
         * Menu items plus the single drawer style the flags select; the flags themselves are not
         * kept.
         */
        public static class NavigationMenuDefinition {
            public final Set<MenuItem.Definition> menuItemDefinitions;
            public final NavDrawerModuleInflator.Style navMenuStyle;

            /**
             * Public, so it can be built straight from a builder without calling build(); it keeps
             * the builder's set reference.
             */
            public NavigationMenuDefinition(NavigationMenuDefinitionBuilder builder) {
                this.menuItemDefinitions = builder.menuItemDefinitions;
                // The four combinations of exit button and pairing each pick a style, and the logo
                // flag matters only when both are off. For example exit true with pairing true
                // gives MENU_MODULES_YES_EXIT_BUTTON_YES_PAIRING here.
                if (builder.showExitButton && builder.showSeatbackPairing) {
                    this.navMenuStyle = NavDrawerModuleInflator.Style.MENU_MODULES_YES_EXIT_BUTTON_YES_PAIRING;
                } else if (!builder.showExitButton && !builder.showSeatbackPairing) {
                    // Both exit and pairing are off: a logo selects MENU_2; without one, the
                    // drawer is MENU_MODULES_NO_EXIT_BUTTON_NO_PAIRING.
                    if(builder.showNavLogo)
                        this.navMenuStyle = NavDrawerModuleInflator.Style.MENU_2;
                    else
                        this.navMenuStyle = NavDrawerModuleInflator.Style.MENU_MODULES_NO_EXIT_BUTTON_NO_PAIRING;
                } else if (builder.showExitButton){
                    // Reached when exactly one flag is on and it is the exit button, which is the
                    // case for the builder defaults.
                    this.navMenuStyle =NavDrawerModuleInflator.Style.MENU_MODULES_YES_EXIT_BUTTON_NO_PAIRING;
                }else{
                    // Only remaining case: pairing on with the exit button off.
                    this.navMenuStyle =NavDrawerModuleInflator.Style.MENU_MODULES_NO_EXIT_BUTTON_YES_PAIRING;
                }

            }
        }
    }
}
