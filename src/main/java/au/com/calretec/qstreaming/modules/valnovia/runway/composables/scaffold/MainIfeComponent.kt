/*
 * Builds the themed root screen of the IFE app. One nav controller is shared by the back handler,
 * the top bar, the bottom navigation and the nav host. Bottom navigation pushes the selected
 * item's destination onto that controller, and the host renders the matching content. The top bar
 * ViewModel's state picks the scroll behaviour, and the same ViewModel is passed into the host so
 * destinations can change the bar the scaffold shows.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.scaffold

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.theme.runway.RunwayTheme
import appbar.getScrollBehaviour
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.navigation.ValnoviaBottomNavigation
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.navigation.ValnoviaNavHost
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaTopAppBarViewModel
import card.components.ScaffoldComponent

/**
 * Logic of the IFE app is represented and shown by this entry point.
 * The shared top app bar ViewModel defaults to one created by the [viewModel] function.
 * Top-level navigation uses [rememberNavController] function.
 */
@SuppressLint("ComposeViewModelInjection")
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
@Suppress("LoggingInViewModel")
fun MainIfeComponent(modifier: Modifier = Modifier, topAppBarViewModel: ValnoviaTopAppBarViewModel = viewModel()) {
    RunwayTheme {
        // Remembered across recompositions, so every consumer below works on the same back stack;
        // a new controller would reset navigation.
        val navController = rememberNavController()

        // Enabled only while there is an entry to move up to, so on the start destination the
        // default back handling runs; the result of navigateUp is ignored.
        val currentBackStackEntry by navController.currentBackStackEntryAsState()
        BackHandler(currentBackStackEntry != null && navController.previousBackStackEntry != null) {
            navController.navigateUp()
        }

        // Collected only while the lifecycle is at least STARTED; each new state recomposes this
        // function and can change the scroll behaviour below.
        val topAppBarState by topAppBarViewModel.topAppBarState.collectAsStateWithLifecycle()

        // Derived again on every recomposition from the current app bar style, so a style change
        // swaps the behaviour the bar and content use.
        val scrollBehavior = topAppBarState.appBarStyle.getScrollBehaviour()

        // Hoisted here so the top bar and the grid inside the nav host read and drive one shared
        // scroll position.
        val lazyGridState = rememberLazyGridState()

        ScaffoldComponent(
            modifier = modifier,
            topBar = {
                mainIfeTopBar(
                    scrollBehavior,
                    lazyGridState,
                    navController,
                    topAppBarState
                )
            },
            bottomBar = {
                ValnoviaBottomNavigation(
                    onItemSelected = { navigationItem ->
                        navController.navigate(navigationItem.destination)
                    }
                )
            },
            scaffoldContent = { contentPadding ->
                ValnoviaNavHost(
                    navController = navController,
                    contentPadding = contentPadding,
                    nestedScrollConnection = scrollBehavior.nestedScrollConnection,
                    modifier = Modifier.padding(contentPadding),
                    topAppBarViewModel = topAppBarViewModel,
                    lazyGridState = lazyGridState
                )
            }
        )
    }
}
