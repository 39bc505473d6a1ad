/*
 * Lists the main navigation entries, in list order: Movies, TV shows, map, then search.
 */
@file:JvmName("MainNavigationItemKt")

package au.com.calretec.qstreaming.modules.valnovia.runway.navigation

fun mainNavigationItems() = listOf(
    MainNavigationItem.Movies,
    MainNavigationItem.TvShows,
    MainNavigationItem.Maps,
    MainNavigationItem.Search,
)
