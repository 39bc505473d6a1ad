package aero.panasonic.inflight.services.user.v2.preferences;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * This class allows seatback to retrieved user's preferences and provide interface for changing the user's specific settings :
 * <ul>
 * <li>interactive theme : {@link #setInteractiveTheme(String)}</li>
 * <li>language : {@link #setLanguage(String)}</li>
 * <li>interactive brightness {@link #setInteractiveBrightness(Integer)}</li>
 * <li>parental control rating {@link #setParentalControlRating(String)}</li>
 * <li>subtitle language {@link #setSubtitleLanguage(String)}</li>
 * <li>soundtrack language {@link #setSoundtrackLanguage(String)}</li>
 * <li>user's genres preferences : {@link #setGenres(Map)}</li>
 * </ul>
 */

public class Preferences extends Sync {

    private static final String TAG = "Preferences";

    /**
     * Every read, write and sync call on this service is passed to this controller, which is
     * created once per instance.
     */
    private IPreferencesController controller;


    // Private constructor prevents instantiation from other classes
    private Preferences(Context mContext) {
        // Instances are created only through initService.
        controller = new PreferencesController(mContext);
    }

    /**
     * Used to initialize the service "Preferences".
     *
     * @param context    the context.
     * @param mCallback  the callback notified once the service is initialized.
     * @param mInFlight  the InFlight object used for the compatibility check, can be null.
     */
    public static void initService(Context context, IInFlightCallback mCallback, InFlight mInFlight) {
        // Each call builds a new Preferences. The callback is the only way to receive it, so with
        // a null callback the instance is created and then unreachable.
        String service = InFlightServices.PREFERENCES_V2_SERVICE.getServiceName();
        // A default InFlight is substituted so the compatibility check always runs.
        mInFlight = mInFlight == null ? new InFlight() : mInFlight;

        // When the check fails, no service is created and onInitServiceComplete is never called
        // from here. The callback is handed to checkCompatibility instead, and the version string
        // is passed as is.
        if (!mInFlight.checkCompatibility(context, service, "04.05.00.1", mCallback)) {
            return;
        }

        Preferences preferencesService = new Preferences(context);

        if (mCallback != null) {
            Log.v(TAG, "Call initServiceComplete");
            mCallback.onInitServiceComplete(preferencesService, service);
        }
    }


    /**
     * Gets the movie genres/sub-genres available list.
     *
     * @return the movie genres/sub-genres available list.
     */
    public List<String> getMovieGenreReferenceList() {
        return controller.getMovieGenreReferenceList();
    }

    /**
     * Gets the tvseries genres/sub-genres available list.
     *
     * @return the tvseries genres/sub-genres available list.
     */
    public List<String> getTvseriesGenreReferenceList() {
        return controller.getTvSeriesGenreReferenceList();
    }

    /**
     * Gets the album genres/sub-genres available list.
     *
     * @return the album genres/sub-genres available list.
     */
    public List<String> getAlbumGenreReferenceList() {
        return controller.getAlbumGenreReferenceList();
    }

    /**
     * Provide the user preferences. The genres which are available via {@link #getMovieGenreReferenceList()}, {@link #getTvseriesGenreReferenceList()} and {@link #getAlbumGenreReferenceList()} .
     *
     * @return the user preferences.
     */
    public PreferenceItem getPreferences() {
        // Returns whatever the controller holds. Genre keys and values are meant to come from the
        // three reference lists above.
        return controller.getPreferences();
    }

    /**
     * Set the interactive theme.
     *
     * @param interactiveTheme the theme selected.
     */
    public void setInteractiveTheme(String interactiveTheme) {
        controller.setInteractiveTheme(interactiveTheme);
    }

    /**
     * Set the interactive brightness (in %)..
     *
     * @param brightness the interactive brightness in percentage.
     * @throws IllegalArgumentException if brightness not (1 <= brightness <= 100)
     */
    public void setInteractiveBrightness(Integer brightness) throws IllegalArgumentException {
        // Only 1 to 100 inclusive reaches the controller. For example, 100 is accepted, while 0,
        // 101, negatives and null throw.
        if (brightness == null || brightness > 100 || brightness <= 0) {
            throw new IllegalArgumentException("Invalid brightness value");
        }

        controller.setInteractiveBrightness(brightness);
    }

    /**
     * Set the language.
     *
     * @param encodeLanguage The encoded language (ISO 639-1 ; en for example).
     */
    public void setLanguage(String encodeLanguage) {
        controller.setLanguage(encodeLanguage);
    }


    /**
     * Set the parental control rating.
     *
     * @param parentalControlRating The parental control rating.
     */
    public void setParentalControlRating(String parentalControlRating) {
        controller.setParentalControlRating(parentalControlRating);
    }

    /**
     * Set the subtitle language.
     *
     * @param lang The subtitle language encoded separated by ","  (language/country code for example en (for English),en-us" (for American English)).
     */
    public void setSubtitleLanguage(String lang) {
        controller.setSubtitleLanguage(lang);
    }

    /**
     * Set the soundtrack language.
     *
     * @param lang The soundTrack language encoded separated by "," (language/country code for example en (for English),en-us" (for American English)).
     */
    public void setSoundtrackLanguage(String lang) {
        controller.setSoundtrackLanguage(lang);
    }

    /**
     * Set the user's genres preferences with the available genre/sub-genre (Use {@link #getMovieGenreReferenceList()}, {@link #getTvseriesGenreReferenceList()} and {@link #getAlbumGenreReferenceList()} ).
     *
     * @param genres the genres that the user selected. (Key: key of genre ; Value: list of genre selected by the user for this key)
     */
    public void setGenres(Map<String, List<String>> genres) {
        // The map is handed to the controller as is, without checking it against the reference
        // lists.
        controller.setGenres(genres);
    }

    /**
     * The JSON key names for preferences. GENRE_MOVIE, GENRE_TVSERIES and GENRE_ALBUM are the keys
     * inside the genre map. Being constants, they are read as Preferences.Key.X with no enclosing
     * instance.
     */
    public class Key {
        public final static String INTERACTIVE_THEME = "interactive_theme";
        public final static String INTERACTIVE_BRIGHTNESS = "interactive_brightness";
        public final static String GENRE = "genre";
        public final static String GENRE_MOVIE = "movie";
        public final static String GENRE_TVSERIES = "tvseries";
        public final static String GENRE_ALBUM = "album";
        public final static String INTERACTIVE_LANGUAGE = "interactive_language";
        public final static String PARENTAL_CONTROL_RATING = "parental_control_rating";
        public final static String SUBTITLE_LANGUAGE = "subtitle_language";
        public final static String SOUNDTRACK_LANGUAGE = "soundtrack_language";
    }

    public class ConflictKeys {
        /**
         * The conflicting key that PreferencesConflictItem uses when a conflict arrives with no
         * key.
         */
        public final static String PREFERENCES = "preferences";
    }

    /**
     * The sync methods only forward to the controller, so the listener, the strategy and the
     * synchronize call all live there.
     */
    @Override
    public void setSyncListener(SyncListener syncListener) {
        controller.setSyncListener(syncListener);
    }

    @Override
    public void setConflictStrategy(ConflictStrategy conflictStrategy) {
        controller.setConflictStrategy(conflictStrategy);
    }

    @Override
    public void synchronize() {
        controller.synchronize();
    }
}
