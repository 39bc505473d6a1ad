/*
 * Shows the connectivity-issue message as a medium info banner with its icon, text centred
 * vertically and coloured with secondaryContent. It is the body of the card that ButtonContent
 * draws, reached through ConnectivityIssueSingletons.cardContent.
 */
package app.help.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.R
import banner.BannerDefaults
import banner.BannerStyle
import banner.BannerText
import banner.InfoBanner
import theme.AppColors

internal object CardContent {
    @Composable
    fun render(card: ColumnScope) {
        // The resource string is wrapped as an AnnotatedString with no styles attached, so the
        // message shows as plain text.
        InfoBanner(
            style = BannerStyle.MEDIUM,
            verticalAlignment = Alignment.CenterVertically,
            showIcon = true,
            startContent = BannerText(
                content = AnnotatedString(
                    stringResource(R.string.connectivity_issue_card_message)
                )
            ),
            colors = BannerDefaults.colors(
                contentColor = AppColors.secondaryContent
            )
        )
    }
}
