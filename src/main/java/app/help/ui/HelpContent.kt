/*
 * Builds the help screens. HelpCardItem draws a clickable topic card. helpPageContent turns a
 * title id and paragraph ids into a lambda that lays them out in a LazyColumn, using the caller's
 * content padding. Each page object holds such a lambda and an empty composable.
 * ConnectivityIssueKeys exposes composable getters that look up their string each time they are
 * read.
 */
package app.help.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.runway.AppTheme
import au.com.calretec.qstreaming.R
import theme.AppColors

/** Spacing steps of the connectivity issue page. */
object Dimens {
    val SPACE_8 = 8.dp
    val SPACE_12 = 12.dp
    val SPACE_16 = 16.dp
}

/** Texts of the connectivity issue page. */
object ConnectivityIssueKeys {
    object State {
        val TITLE: String @Composable get() = stringResource(R.string.connectivity_issue_title)
        val TOPIC_AU_NETWORK_ISSUE_TITLE: String @Composable get() = stringResource(R.string.connectivity_issue_network_title)
        val SUBTITLE_WIFI_ACCESS: String @Composable get() = stringResource(R.string.connectivity_issue_network_body)
        val TOPIC_STREAMING_ISSUE_TITLE: String @Composable get() = stringResource(R.string.connectivity_issue_streaming_title)
        val SUBTITLE_NETWORK_LATENCY: String @Composable get() = stringResource(R.string.connectivity_issue_streaming_body)
    }
}

/** A help topic card: its title above its description. */
@Composable
fun HelpCardItem(title: String, description: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The onClick overload of Card makes the whole card the click target. fillMaxWidth is added
    // after the caller's modifier, so the card always spans the available width.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground, contentColor = AppColors.textPrimary),
    ) {
        Column(modifier = Modifier.padding(Dimens.SPACE_16), verticalArrangement = Arrangement.spacedBy(Dimens.SPACE_8)) {
            // The title sets no colour, so unless heading4 carries one it takes the card's
            // contentColor, textPrimary. The description overrides that colour with textSecondary.
            Text(text = title, style = AppTheme.typography.heading4)
            Text(text = description, style = AppTheme.typography.body2, color = AppColors.textSecondary)
        }
    }
}

/** A help page body: a heading and its paragraphs in a list under the top bar. */
private fun helpPageContent(@StringRes title: Int, vararg paragraphs: Int): @Composable (PaddingValues) -> Unit = { contentPadding ->
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.SPACE_16),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(Dimens.SPACE_12),
    ) {
        // The heading is always the first item. Its heading semantics let accessibility services
        // jump to it. The contentPadding from the caller keeps it clear of the top bar.
        item {
            Text(text = stringResource(title), style = AppTheme.typography.heading2, color = AppColors.textPrimary, modifier = Modifier.semantics { heading() })
        }
        // Each paragraph id becomes its own item, in the order given. With no ids, only the
        // heading shows. For example, the unable-to-access page passes two ids, which gives three
        // items.
        paragraphs.forEach { paragraph ->
            item { Text(text = stringResource(paragraph), style = AppTheme.typography.body1, color = AppColors.textPrimary) }
        }
    }
}

/** The unable-to-access-IFE page's top-bar title (none) and body. */
object UnableToAccessIfeComposables {
    /**
     * Draws nothing, so the slot it fills stays empty.
     */
    val emptyPlaceholder: @Composable () -> Unit = {}
    /**
     * The lambda is built once, when the object is first used. It looks up its strings again each
     * time it composes.
     */
    val lazyColumnContent: @Composable (PaddingValues) -> Unit =
        helpPageContent(R.string.unable_to_access_ife_title, R.string.unable_to_access_ife_body_1, R.string.unable_to_access_ife_body_2)
}

/** The wireless-headset page's top-bar title (none) and body. */
object WirelessHeadsetComposables {
    val emptyPlaceholder: @Composable () -> Unit = {}
    val lazyColumnContent: @Composable (PaddingValues) -> Unit =
        helpPageContent(R.string.wireless_headset_title, R.string.wireless_headset_body_1, R.string.wireless_headset_body_2)
}
