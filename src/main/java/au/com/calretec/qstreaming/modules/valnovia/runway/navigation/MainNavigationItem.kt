/*
 * Defines the fixed set of main navigation entries. Each entry pairs a string resource label, an
 * unselected and a selected drawable, and the NavigationDestination it opens. Because this is a
 * sealed class of data objects, the set is closed and each entry is a singleton, so when
 * expressions over it can be exhaustive. @Serializable lets entries be encoded with
 * kotlinx.serialization.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.navigation

import icons.Drawables

import au.com.calretec.qstreaming.modules.valnovia.R

import kotlinx.serialization.Serializable

/**
 * label is a string resource id, and icon and selectedIcon are drawable resource ids. The UI swaps
 * between the two icons by selection state.
 */
@Serializable
sealed class MainNavigationItem(
    val label: Int,
    val icon: Int,
    val selectedIcon: Int,
    val destination: NavigationDestination
) {
    @Serializable
    data object Movies : MainNavigationItem(
        R.string.label_movies,
        Drawables.ic_movies,
        Drawables.ic_movies_selected,
        NavigationDestination.ValnoviaMovies,
    )

    @Serializable
    data object TvShows : MainNavigationItem(
        R.string.label_tv_shows,
        Drawables.ic_tv_shows,
        Drawables.ic_tv_shows_selected,
        NavigationDestination.ValnoviaTvShows,
    )

    @Serializable
    data object Audiobooks : MainNavigationItem(
        R.string.label_audiobooks,
        Drawables.ic_audiobooks,
        Drawables.ic_audiobooks_selected,
        NavigationDestination.ValnoviaAudios,
    )

    @Serializable
    data object Search : MainNavigationItem(
        R.string.label_search,
        Drawables.ic_search,
        Drawables.ic_search_selected,
        NavigationDestination.ValnoviaSearch,
    )

    @Serializable
    data object Maps : MainNavigationItem(
        R.string.label_map,
        Drawables.ic_map,
        Drawables.ic_map_selected,
        NavigationDestination.ValnoviaMovingMap,
    )
}
