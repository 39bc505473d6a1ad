/*
 * Builds the navigation graph for the Valnovia screens and shows it in a NavHost, starting at the
 * movies destination. Each destination collects a StateFlow from a view model, starts its fetch in
 * a LaunchedEffect, and gives its screen lambdas that push typed routes on navController.
 * Destinations share view model instances, so video browse, detail and shelf state come from one
 * video view model and audio state from one audio view model. The top app bar view model is driven
 * from here: the movie and TV show destinations hide the bar, and the shelf screen shows it with a
 * title, a settings action and a back arrow.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.createGraph
import androidx.navigation.toRoute

import au.com.calretec.qstreaming.modules.valnovia.runway.navigation.NavigationDestination.ValnoviaAudio
import au.com.calretec.qstreaming.modules.valnovia.runway.navigation.NavigationDestination.ValnoviaAudios
import au.com.calretec.qstreaming.modules.valnovia.runway.navigation.NavigationDestination.ValnoviaMovies
import au.com.calretec.qstreaming.modules.valnovia.runway.navigation.NavigationDestination.ValnoviaMovingMap
import au.com.calretec.qstreaming.modules.valnovia.runway.navigation.NavigationDestination.ValnoviaSearch
import au.com.calretec.qstreaming.modules.valnovia.runway.navigation.NavigationDestination.ValnoviaShelfViewAll
import au.com.calretec.qstreaming.modules.valnovia.runway.navigation.NavigationDestination.ValnoviaTvShows
import au.com.calretec.qstreaming.modules.valnovia.runway.navigation.NavigationDestination.ValnoviaVideo
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaAudioBrowsUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaAudioDetailUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaSearchUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaShelfBrowseUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaVideoBrowseUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaVideoDetailUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ActionItem
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.audio.AudioBrowsingScreen
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.audio.AudioDetailScreen
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.movingmap.ValnoviaMovingMapScreen
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.search.ValnoviaSearchScreen
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video.ValnoviaShelfViewAllScreen
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video.VideoBrowsingScreen
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video.VideoDetailScreen
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaAudioViewModel
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaHapticsViewModel
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaMetadataViewModel
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaPAViewModel
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaSearchViewModel
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaTopAppBarViewModel
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaVideoViewModel

/**
 * The view models default to hiltViewModel() called here, outside the NavHost, so they are scoped
 * to the caller's ViewModelStoreOwner and not to each back stack entry; every destination sees the
 * same instances and their state outlives navigation.
 */
@Composable
internal fun ValnoviaNavHost(
    navController: NavHostController,
    contentPadding: PaddingValues,
    nestedScrollConnection : NestedScrollConnection,
    topAppBarViewModel: ValnoviaTopAppBarViewModel,
    lazyGridState : LazyGridState,
    modifier: Modifier = Modifier,
    valnoviaMetadataViewModel: ValnoviaMetadataViewModel = hiltViewModel(),
    valnoviaPAViewModel: ValnoviaPAViewModel = hiltViewModel(),
    valnoviaVideoViewModel: ValnoviaVideoViewModel = hiltViewModel(),
    valnoviaAudioViewModel: ValnoviaAudioViewModel = hiltViewModel(),
    valnoviaSearchViewModel: ValnoviaSearchViewModel = hiltViewModel(),
    valnoviaHapticsViewModel: ValnoviaHapticsViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so the PA subscription and metadata fetch start once when the host enters
    // composition and not on recomposition. The moving map destination later reads its URL from
    // this metadata view model.
    LaunchedEffect(Unit) {
        valnoviaPAViewModel.subscribeToPa()
        valnoviaMetadataViewModel.getMetadata()
    }

    // Enabled only while there is an entry to pop, so system back goes to navController.popBackStack()
    // there. On the start destination the default back handling runs.
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // previousBackStackEntry is null on the start destination, which turns the handler off there.
    BackHandler(currentBackStackEntry != null && navController.previousBackStackEntry != null) {
        navController.popBackStack()
    }

    // The graph is built on every composition and handed to NavHost.
    val navGraph = navController.createGraph(startDestination = ValnoviaMovies) {

        // Start destination, so it is the first screen shown and the one left when the stack is
        // popped back to its root.
        composable<ValnoviaMovies> {
            val videoBrowsingState: ValnoviaVideoBrowseUIState by valnoviaVideoViewModel.browsingState.collectAsStateWithLifecycle()
            // Called in the composable body and not in an effect, so it runs on every
            // recomposition of this destination; it hides the bar that the shelf view-all screen
            // may have shown.
            topAppBarViewModel.setAppBarVisibility(false)

            // A destination leaves composition when another is pushed over it, so this fetch runs
            // again each time the user comes back here.
            LaunchedEffect(Unit) {
                valnoviaVideoViewModel.getBrowsableMovies()
            }

            // Read during composition because the haptic lambdas run later, outside composition,
            // where CompositionLocals cannot be read.
            val context = LocalContext.current

            // Movies and TV shows both read valnoviaVideoViewModel.browsingState. The screen shows
            // whichever list was loaded last until the fetch above replaces it.
            VideoBrowsingScreen(
                contentPadding = contentPadding,
                browsingState = videoBrowsingState,
                onShelfCtaClicked = { categoryUid ->
                    navController.navigate(ValnoviaShelfViewAll(categoryUid, "videoItem"))
                },
                onShelfItemClicked = { uid ->
                    navController.navigate(ValnoviaVideo(uid = uid))
                },
                onStartOfCarouselReached = { valnoviaHapticsViewModel.perFormThudHaptic(context) },
                onEndOfCarouselReached = { valnoviaHapticsViewModel.perFormThudHaptic(context) },
            )
        }

        // Same as movies apart from the fetch and the shelf type, which is "videoGroup" here and
        // "videoItem" for movies; that string is passed unchanged to getAllVideosForCategory.
        composable<ValnoviaTvShows> {
            val videoBrowsingState: ValnoviaVideoBrowseUIState by valnoviaVideoViewModel.browsingState.collectAsStateWithLifecycle()
            topAppBarViewModel.setAppBarVisibility(false)
            LaunchedEffect(Unit) {
                valnoviaVideoViewModel.getBrowsableTvShows()
            }

            val context = LocalContext.current

            VideoBrowsingScreen(
                contentPadding = contentPadding,
                browsingState = videoBrowsingState,
                onShelfCtaClicked = { categoryUid ->
                    navController.navigate(ValnoviaShelfViewAll(categoryUid, "videoGroup"))
                },
                onShelfItemClicked = { uid ->
                    navController.navigate(ValnoviaVideo(uid = uid))
                },
                onStartOfCarouselReached = { valnoviaHapticsViewModel.perFormThudHaptic(context) },
                onEndOfCarouselReached = { valnoviaHapticsViewModel.perFormThudHaptic(context) },
            )
        }

        // This destination does not call setAppBarVisibility, so the bar keeps whatever state the
        // previous destination left it in.
        composable<ValnoviaAudios> {

            LaunchedEffect(Unit) {
                valnoviaAudioViewModel.getAllAudioContentToBrowse()
            }

            val audioBrowseUIState: ValnoviaAudioBrowsUIState by valnoviaAudioViewModel.browsingState.collectAsStateWithLifecycle()
            AudioBrowsingScreen(
                contentPadding = contentPadding,
                state = audioBrowseUIState,
                onAudioClicked = { uid ->
                    navController.navigate(ValnoviaAudio(uid = uid))
                },
            )
        }

        // The detail destinations share valnoviaVideoViewModel.detailState. A newly opened detail
        // can briefly show the previous item until getVideoDetailFromUid updates it.
        composable<ValnoviaVideo> { backStackEntry ->

            val valnoviaVideo: ValnoviaVideo = backStackEntry.toRoute()
            // toRoute rebuilds the typed route from the entry's arguments, so uid is the value
            // given to navigate(ValnoviaVideo(uid)) by a browse, shelf or search screen.
            val uid = valnoviaVideo.uid
            val videoDetailUIState: ValnoviaVideoDetailUIState by valnoviaVideoViewModel.detailState.collectAsStateWithLifecycle()

            // Keying on Unit is enough because uid is fixed for the life of this back stack entry;
            // a new uid always arrives as a new entry.
            LaunchedEffect(Unit) {
                valnoviaVideoViewModel.getVideoDetailFromUid(uid)
            }

            VideoDetailScreen(
                detailState = videoDetailUIState,
            )
        }

        // Reached from the audio browse screen and from search results.
        composable<ValnoviaAudio> { backStackEntry ->
            val valnoviaAudio : ValnoviaAudio = backStackEntry.toRoute()
            val uid = valnoviaAudio.uid
            val audioDetailUIState: ValnoviaAudioDetailUIState by valnoviaAudioViewModel.detailState.collectAsStateWithLifecycle()

            // Fetches once per entry into composition for this entry's uid, filling the shared
            // audio detailState.
            LaunchedEffect(Unit) {
                valnoviaAudioViewModel.getAudioDetailFromUid(uid = uid)
            }

            AudioDetailScreen(
                detailState = audioDetailUIState,
            )
        }

        // Search results live in one view model, so returning to search shows the previous results
        // until this call replaces them.
        composable<ValnoviaSearch> {
            LaunchedEffect(Unit) {
                // The first call passes no keyword, giving the initial results before the user
                // types; onQueryChanged below repeats the call with the typed text on each change.
                valnoviaSearchViewModel.search()
            }

            val searchUIState: ValnoviaSearchUIState by valnoviaSearchViewModel.searchState.collectAsStateWithLifecycle()
            ValnoviaSearchScreen(
                contentPadding = contentPadding,
                searchState = searchUIState,
                onSearchClose = { navController.popBackStack() },
                onQueryChanged = { query -> valnoviaSearchViewModel.search(keyword = query) },
                onVideoClicked = { uid -> navController.navigate(ValnoviaVideo(uid = uid))  },
                onAudioClicked = { uid -> navController.navigate(ValnoviaAudio(uid = uid)) },
            )
        }

        // No fetch happens here; the URL comes from the metadata loaded by the host-level effect.
        composable<ValnoviaMovingMap> {
            ValnoviaMovingMapScreen(
                contentPadding = contentPadding,
                movingMapUrl = valnoviaMetadataViewModel.getMovingMapUrl(),
            )
        }

        // Opened from a movie or TV shelf's call-to-action with the category uid and the shelf
        // type string.
        composable<ValnoviaShelfViewAll> { backStackEntry ->
            val valnoviaShelfViewAll : ValnoviaShelfViewAll = backStackEntry.toRoute()
            val categoryUid = valnoviaShelfViewAll.categoryUid
            val videoType = valnoviaShelfViewAll.videoType
            val shelfUIState: ValnoviaShelfBrowseUIState by valnoviaVideoViewModel.shelfState.collectAsStateWithLifecycle()

            // Keyed on categoryUid, so the category's videos are fetched again whenever that value
            // changes, not on recomposition.
            LaunchedEffect(categoryUid) {
                valnoviaVideoViewModel.getAllVideosForCategory(categoryUid, videoType)
            }

            // Shelf state is shared, so a newly opened category can show the previous category's
            // items until the fetch above completes.
            ValnoviaShelfViewAllScreen(
                contentPadding = contentPadding,
                shelfState = shelfUIState,
                modifier = Modifier.nestedScroll(nestedScrollConnection),
                gridState = lazyGridState,
                onShelfItemClicked = { uid ->
                    navController.navigate(ValnoviaVideo(uid = uid))
                },
                onShelfTitle = { title ->
                    topAppBarViewModel.setAppBarVisibility(true)
                    topAppBarViewModel.setTitle(title)
                    topAppBarViewModel.setActionItems(listOf(ActionItem.Settings))
                    topAppBarViewModel.setShouldShowBackNav(true)
                }
            )
        }
    }

    // Receives the graph built above on each composition; the start destination and routes come
    // only from that graph.
    NavHost(
        navController = navController,
        graph = navGraph,
        modifier = modifier,
    )
}
