package au.com.calretec.qstreaming.modules.valnovia.runway.composables.scaffold

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.topappbar.ValnoviaTopAppBarComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaTopAppBarState

/**
 * The IFE app's top bar: drawn only while the state asks for it; its back button moves up the
 * shared nav stack. The grid state is the one the nav host's grid scrolls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun mainIfeTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    lazyGridState: LazyGridState,
    navController: NavHostController,
    topAppBarState: ValnoviaTopAppBarState,
) {
    if (topAppBarState.showAppBar) {
        ValnoviaTopAppBarComponent(
            appBarState = topAppBarState,
            scrollBehavior = scrollBehavior,
            onBackPress = { navController.navigateUp() },
        )
    }
}
