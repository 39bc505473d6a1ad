/*
 * Maps a section title to its navigation drawable, ignoring letter case, and returns -1 for any
 * title it does not list. Several titles share one icon, such as the TV ones.
 */
package aero.panasonic.companion.util

import aero.panasonic.companion.R

class DefaultEmptyIconProvider : EmptyIconProvider {
    override fun getIconForTitle(title: String): Int {
        // Lowercasing lets "Kids Zone" match the "kids zone" branch, but spaces are not trimmed,
        // so " tv" gets -1.
        return when (title.lowercase()) {
            "video news" -> R.drawable.pacm_ic_nav_news
            "album selection" -> R.drawable.pacm_ic_nav_music
            "tv shows" -> R.drawable.pacm_ic_nav_tv
            "movies" -> R.drawable.pacm_ic_nav_movies
            "audio books" -> R.drawable.pacm_ic_nav_audiobooks
            "best of tv" -> R.drawable.pacm_ic_nav_tv
            "tv" -> R.drawable.pacm_ic_nav_tv
            "kids" -> R.drawable.pacm_ic_nav_kids
            "kids zone" -> R.drawable.pacm_ic_nav_kids
            "games" -> R.drawable.pacm_ic_nav_games
            "music" -> R.drawable.pacm_ic_nav_music
            "radio" -> R.drawable.pacm_ic_nav_radio
            "tv programs" -> R.drawable.pacm_ic_nav_tv
            else -> -1
        }
    }
}
