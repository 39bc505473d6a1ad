/*
 * Builds the default values a ModuleConfiguration falls back to, once, when the class is
 * initialized. These cover advertising zone names, the typeface family, image size maps, the
 * featured and kids zone screen layouts, favorites tabs, search filters, the settings items and
 * the navigation drawer. Each is a public static final field, filled in declaration order by field
 * initializers and the two static blocks. The public lists, map and set are unmodifiable wrappers
 * or singletons, so a caller cannot change the shared defaults. The widget source lists take the
 * form FeaturedModuleInflator.inflate expects, and it turns each source into modules in list
 * order.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration;
import aero.panasonic.companion.model.advertising.MappedZoneNameNameProvider;
import aero.panasonic.companion.model.media.ImageMapProvider;
import aero.panasonic.companion.view.appinfo.AppInfoConfiguration;
import aero.panasonic.companion.view.appinfo.InfoItem;
import aero.panasonic.companion.view.appinfo.MyAccountInfoItem;
import aero.panasonic.companion.view.appinfo.ParentalControlsInfoItem;
import aero.panasonic.companion.view.appinfo.VersionNumberInfoItem;
import aero.panasonic.companion.view.imageresolver.ResourceIconSource;
import aero.panasonic.companion.view.stringresolver.ResourceStringSource;
import aero.panasonic.companion.view.typeface.TypefaceDefinition;
import aero.panasonic.companion.view.typeface.TypefaceFamilyDefinition;
import aero.panasonic.companion.view.widget.navdrawer.MenuItem;
import io.mercury.android.typefaced.TypefaceFamily;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The values a {@link ModuleConfiguration} has when the host sets nothing else.
 */
public final class ConfigDefaults {

  /**
   * Private and empty: the class only holds constants and is never instantiated.
   */
  private ConfigDefaults() {
  }

  /** Advertising zones are named after their screen, e.g. "home", "maps". */
  public static final Map<MappedZoneNameNameProvider.Zone, String> DEFAULT_ZONE_NAME_MAP;

  static {
    // An EnumMap filled with every Zone constant, so each zone has a name and iteration follows
    // the enum's declaration order.
    Map<MappedZoneNameNameProvider.Zone, String> zones = new EnumMap<>(MappedZoneNameNameProvider.Zone.class);
    for (MappedZoneNameNameProvider.Zone zone : MappedZoneNameNameProvider.Zone.values()) {
      // Locale.US keeps the lowercasing the same whatever the device locale. Under a Turkish
      // default locale, for instance, an "I" would otherwise lower to a dotless i and the zone
      // name would differ.
      zones.put(zone, zone.name().toLowerCase(java.util.Locale.US));
    }
    // The unmodifiable wrapper makes put or remove on the shared default throw
    // UnsupportedOperationException.
    DEFAULT_ZONE_NAME_MAP = Collections.unmodifiableMap(zones);
  }

  /** One font family, "roboto", from the app's assets Roboto-Regular.ttf and Roboto-Bold.ttf. */
  public static final Set<TypefaceFamilyDefinition> DEFAULT_TYPEFACE_FAMILY_DEFINITIONS = Collections.singleton(
      new TypefaceFamilyDefinition("roboto", new LinkedHashSet<>(Arrays.asList(
          new TypefaceDefinition("Roboto-Regular.ttf", TypefaceFamily.STYLE_REGULAR),
          new TypefaceDefinition("Roboto-Bold.ttf", TypefaceFamily.STYLE_BOLD)))));

  /**
   * Must stay declared above DEFAULT_IMAGE_MAP_PROVIDER, because static fields initialize in
   * textual order and sizes() reads this array while that provider is built. Declared later, it
   * would still be null there, and the loop would throw NullPointerException.
   */
  private static final int[] IMAGE_WIDTHS = {100, 200, 300, 400, 600, 800};

  /** Image sizes by the IFE's "size_<width>" keys: posters 2:3, synopsis and TV 16:9, audio posters square. */
  public static final ImageMapProvider DEFAULT_IMAGE_MAP_PROVIDER = new ImageMapProvider(
      sizes(3, 2), sizes(9, 16), sizes(1, 1), sizes(9, 16), sizes(9, 16), sizes(9, 16), sizes(9, 16));

  /**
   * Height is width * heightPart / widthPart in integer arithmetic, truncated. So sizes(3, 2) maps
   * "size_100" to {100, 150} and "size_800" to {800, 1200}, while sizes(9, 16) maps "size_300" to
   * {300, 168} (2700 / 16 = 168.75) and "size_600" to {600, 337}.
   */
  private static Map<String, int[]> sizes(int heightPart, int widthPart) {
    // A fresh HashMap per call, so each of the seven arguments to the provider is a separate map,
    // even where the ratios repeat.
    Map<String, int[]> sizes = new HashMap<>();
    for (int width : IMAGE_WIDTHS) {
      // Each value is a {width, height} pair; the largest product, 800 * 9, stays far from int
      // overflow.
      sizes.put("size_" + width, new int[]{width, width * heightPart / widthPart});
    }
    return sizes;
  }

  /**
   * The home screen: a header paging through the media of the IFE's "featured" category (a tap opens
   * the media's detail), the featured row (the same category: movies, TV episodes, albums), continue
   * watching, the flight's progress, promotions and a bottom padding.
   */
  public static final List<aero.panasonic.companion.configuration.pacm.FeaturedScreenWidgetSource> DEFAULT_FEATURED_SCREEN_WIDGET_SOURCES =
      Collections.unmodifiableList(Arrays.<aero.panasonic.companion.configuration.pacm.FeaturedScreenWidgetSource>asList(
          new FeaturedHeaderModuleSource2(new aero.panasonic.companion.model.media.CategoryIdentifier.RootCategoryIdentifier("featured"),
              aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter.Type.NORMAL),
          new FeaturedEntertainmentModuleSource("featured", null),
          new FeaturedContinueWatchingModuleSource(),
          new FeaturedFlightModuleSource(FeaturedFlightModuleSource.Style.STYLE_2),
          new FeaturedPromoModuleSource(),
          new FeaturedPaddingModuleSource()));

  /** The kids zone: its header (movies, TV, music) and one item per media of the "kids_mainmenu" category tree. */
  public static final List<aero.panasonic.companion.configuration.pacm.FeaturedScreenWidgetSource> DEFAULT_KIDS_ZONE_SCREEN_WIDGET_SOURCES =
      Collections.unmodifiableList(Arrays.<aero.panasonic.companion.configuration.pacm.FeaturedScreenWidgetSource>asList(
          new KidsZoneHeaderModuleSource1("kids_movies", "kids_tv", "kids_music"),
          new MediaCategoriesModuleSource(new aero.panasonic.companion.model.media.CategoryIdentifier.RootCategoryIdentifier("kids_mainmenu"),
              MediaCategoriesModuleSource.MediaItemModuleStyle.STYLE_KIDS_1)));

  /** The favorites screen's tabs: movies, TV (series and episodes) and music (albums and songs). */
  public static final List<aero.panasonic.companion.view.config.FavoritesConfiguration.FavoritesCategory> DEFAULT_FAVORITE_CATEGORIES =
      Collections.unmodifiableList(Arrays.asList(
          new aero.panasonic.companion.view.config.FavoritesConfiguration.FavoritesCategory("movies", new ResourceStringSource(R.string.pacm_movies),
              Collections.singletonList(aero.panasonic.companion.view.config.FavoritesConfiguration.Type.MOVIE)),
          new aero.panasonic.companion.view.config.FavoritesConfiguration.FavoritesCategory("tv", new ResourceStringSource(R.string.pacm_tv),
              Arrays.asList(aero.panasonic.companion.view.config.FavoritesConfiguration.Type.TV_SEASON, aero.panasonic.companion.view.config.FavoritesConfiguration.Type.TV_EPISODE)),
          new aero.panasonic.companion.view.config.FavoritesConfiguration.FavoritesCategory("music", new ResourceStringSource(R.string.pacm_music),
              Arrays.asList(aero.panasonic.companion.view.config.FavoritesConfiguration.Type.MUSIC_ALBUM, aero.panasonic.companion.view.config.FavoritesConfiguration.Type.MUSIC_SONG))));

  /** Search finds movies, TV series and music albums. */
  public static final List<aero.panasonic.companion.view.search.SearchFilter> DEFAULT_SEARCH_CATEGORIES = Collections.unmodifiableList(Arrays.asList(
      aero.panasonic.companion.view.search.SearchFilter.MOVIE, aero.panasonic.companion.view.search.SearchFilter.TV_SERIES,
      aero.panasonic.companion.view.search.SearchFilter.MUSIC_ALBUM));

  /**
   * The drawer lists the home screen, the flight map (while the IFE's map service is on), the movies, TV and music categories, live TV, the kids zone,
   * the music playlist, weather, news, shopping, the favorites and the settings; it shows the exit entry and the seat pairing footer.
   */
  public static final ModuleConfiguration.Builder.NavigationMenuDefinition DEFAULT_NAVIGATION_MENU_DEFINITION;

  /** Settings: my account, parental controls and the version. */
  public static final AppInfoConfiguration DEFAULT_APP_INFO_CONFIG = new AppInfoConfiguration(
      Arrays.<InfoItem>asList(
          new MyAccountInfoItem(false),
          new ParentalControlsInfoItem(new ResourceStringSource(R.string.pacm_parental_controls)),
          new VersionNumberInfoItem(new ResourceStringSource(R.string.pacm_version))),
      new ResourceStringSource(R.string.pacm_settings));

  static {
    // This block reads DEFAULT_APP_INFO_CONFIG for the settings entry, so it must stay below that
    // field: statics initialize in textual order, and a reference placed above the field would not
    // compile. The seat pairing footer is switched on before any item is added.
    ModuleConfiguration.Builder.NavigationMenuDefinitionBuilder builder = new ModuleConfiguration.Builder.NavigationMenuDefinitionBuilder().showSeatbackPairing(true);
    // The map entry is the only one with a display requirement, a MapServiceDisplayRequirement;
    // every other entry passes an empty list. The settings entry reuses DEFAULT_APP_INFO_CONFIG,
    // so the drawer's settings screen and the default settings configuration are the same object.
    List<MenuItem.Definition> definitions = Arrays.asList(
        new MenuItem.Definition(new ResourceIconSource(R.drawable.pacm_ic_nav_home), new ResourceStringSource(R.string.pacm_home), true,
            Collections.emptyList(), new FeaturedScreenIntentDefinition.Builder().showMenu(true).build()),
        new MenuItem.Definition(new ResourceIconSource(R.drawable.pacm_ic_nav_map), new ResourceStringSource(R.string.pacm_flight_map), true,
            Collections.singletonList(new aero.panasonic.companion.view.maps.MapServiceDisplayRequirement()), new MapScreenIntentDefinition.Builder().title("Flight map").isTopLevel(true).build()),
        new MenuItem.Definition(new ResourceIconSource(R.drawable.pacm_ic_nav_movies), new ResourceStringSource(R.string.pacm_movies), true,
            Collections.emptyList(), new MediaScreenIntentDefinition.Builder().categoryIdentifier(new aero.panasonic.companion.model.media.CategoryIdentifier.UriCategoryIdentifier("movies")).title("Movies").isTopLevel(true).build()),
        new MenuItem.Definition(new ResourceIconSource(R.drawable.pacm_ic_nav_tv), new ResourceStringSource(R.string.pacm_tv), true,
            Collections.emptyList(), new MediaScreenIntentDefinition.Builder().categoryIdentifier(new aero.panasonic.companion.model.media.CategoryIdentifier.UriCategoryIdentifier("tv")).title("TV").isTopLevel(true).build()),
        new MenuItem.Definition(new ResourceIconSource(R.drawable.pacm_ic_nav_music), new ResourceStringSource(R.string.pacm_music), true,
            Collections.emptyList(), new MediaScreenIntentDefinition.Builder().categoryIdentifier(new aero.panasonic.companion.model.media.CategoryIdentifier.UriCategoryIdentifier("music")).title("Music").isTopLevel(true).showAudioPlaylist(true).build()),
        new MenuItem.Definition(new ResourceIconSource(R.drawable.pacm_ic_nav_tv), new ResourceStringSource(R.string.pacm_live_tv), true,
            Collections.emptyList(), new EpgScreenIntentDefinition.Builder().isTopLevel(true).build()),
        new MenuItem.Definition(new ResourceIconSource(R.drawable.pacm_ic_nav_kids), new ResourceStringSource(R.string.pacm_kids_zone), true,
            Collections.emptyList(), new KidsZoneScreenIntentDefinition.Builder().build()),
        new MenuItem.Definition(new ResourceIconSource(R.drawable.pacm_ic_nav_music), new ResourceStringSource(R.string.pacm_music_playlist), true,
            Collections.emptyList(), new AudioPlaylistScreenIntentDefinition.Builder().title("Music playlist").isTopLevel(true).build()),
        new MenuItem.Definition(new ResourceIconSource(R.drawable.pacm_ic_nav_weather_lg), new ResourceStringSource(R.string.pacm_weather), true,
            Collections.emptyList(), new WeatherScreenIntentDefinition.Builder().title("Weather").isTopLevel(true).build()),
        new MenuItem.Definition(new ResourceIconSource(R.drawable.pacm_ic_nav_news), new ResourceStringSource(R.string.pacm_news), true,
            Collections.emptyList(), new NewsScreenIntentDefinition.Builder().title("News").isTopLevel(true).build()),
        new MenuItem.Definition(new ResourceIconSource(R.drawable.pacm_ic_shopping_bag), new ResourceStringSource(R.string.pacm_shopping), true,
            Collections.emptyList(), new ShoppingScreenIntentDefinition.Builder().title("Shopping").isTopLevel(true).build()),
        new MenuItem.Definition(new ResourceIconSource(R.drawable.pacm_ic_nav_favorites), new ResourceStringSource(R.string.pacm_favorites), true,
            Collections.emptyList(), new FavoritesScreenIntentDefinition.Builder().isTopLevel(true).build()),
        new MenuItem.Definition(new ResourceIconSource(R.drawable.pacm_ic_nav_settings), new ResourceStringSource(R.string.pacm_settings), true,
            Collections.emptyList(), new AppInfoScreenIntentDefinition(DEFAULT_APP_INFO_CONFIG, new ResourceStringSource(R.string.pacm_settings))));
    // Adds the items to the builder in list order, home first and settings last.
    for (MenuItem.Definition definition : definitions) {
      builder.addMenuItemDefinition(definition);
    }
    // The field is final and assigned only here, so the default drawer exists once this block has
    // run.
    DEFAULT_NAVIGATION_MENU_DEFINITION = builder.build();
  }
}
