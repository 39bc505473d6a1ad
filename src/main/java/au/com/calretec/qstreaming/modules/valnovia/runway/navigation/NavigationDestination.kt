/*
 * Defines a closed set of serializable screen destinations: data classes carry string arguments
 * such as uids, and data objects stand for screens without arguments.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class NavigationDestination {

    /**
     * Property names become keys in the encoded form, so renaming them changes it.
     */
    @Serializable
    data class ValnoviaShelfViewAll(val categoryUid: String, val videoType: String) : NavigationDestination()

    @Serializable
    data object ValnoviaMovies : NavigationDestination()

    @Serializable
    data object ValnoviaTvShows : NavigationDestination()

    @Serializable
    data object ValnoviaAudios : NavigationDestination()

    @Serializable
    data class ValnoviaVideo(val uid: String) : NavigationDestination()

    @Serializable
    data class ValnoviaAudio(val uid: String) : NavigationDestination()

    @Serializable
    data object ValnoviaSearch : NavigationDestination()

    @Serializable
    data object ValnoviaSettings : NavigationDestination()

    @Serializable
    data object ValnoviaMovingMap : NavigationDestination()
}
