/*
 * Exposes drawable ids for the bottom-navigation tabs, each as a plain and a selected pair, plus
 * the play icon.
 */
package icons

import au.com.calretec.qstreaming.R

/** Drawable ids of the bottom-navigation icons and the play icon. */
object Drawables {
    /**
     * The _selected id is the one for the active tab.
     */
    val ic_movies = R.drawable.ic_movies
    val ic_movies_selected = R.drawable.ic_movies_selected
    val ic_tv_shows = R.drawable.ic_tv_shows
    val ic_tv_shows_selected = R.drawable.ic_tv_shows_selected
    val ic_audiobooks = R.drawable.ic_audiobooks
    val ic_audiobooks_selected = R.drawable.ic_audiobooks_selected
    val ic_search = R.drawable.ic_search
    val ic_search_selected = R.drawable.ic_search_selected
    val ic_map = R.drawable.ic_map
    val ic_map_selected = R.drawable.ic_map_selected
    /**
     * The play icon has no selected variant.
     */
    val playIcon = R.drawable.ic_play
}
