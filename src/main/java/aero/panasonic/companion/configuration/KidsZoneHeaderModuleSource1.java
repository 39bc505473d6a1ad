/*
 * Names a kids-zone header module by three ids, one each for movie, TV and music, fixed at
 * construction and possibly null.
 */
package aero.panasonic.companion.configuration;

public class KidsZoneHeaderModuleSource1 implements FeaturedModuleSource {

    public final String movieId;
    public final String tvId;
    public final String musicId;

    public KidsZoneHeaderModuleSource1(String movieId, String tvId, String musicId) {
        this.movieId = movieId;
        this.tvId = tvId;
        this.musicId = musicId;
    }
}
