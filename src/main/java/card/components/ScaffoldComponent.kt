package card.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.runway.AppTheme

/**
 * The design system's page frame: a top bar, a bottom bar and the content, on the theme's primary
 * surface. The bars are empty by default (ScaffoldComposables holds the compiled empty slots).
 */
@Composable
fun ScaffoldComponent(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    scaffoldContent: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        containerColor = AppTheme.colors.surface.primary,
        contentColor = AppTheme.colors.text.primary,
        content = scaffoldContent,
    )
}
