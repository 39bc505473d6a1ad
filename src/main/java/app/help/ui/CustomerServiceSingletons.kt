/*
 * Holds the customer-service screen's composable lambdas as values of one object, so each lambda
 * is created once and the same instance is handed to every caller. titleRow draws the title,
 * titleCard places it in a surface-coloured Card, and infoIcon draws a tinted info image.
 */
package app.help.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import au.com.calretec.qstreaming.R
import card.components.ImageItemComponent
import card.components.RowComponent
import card.components.RowComponentDefaults
import card.components.RowSize
import card.components.RowTextContent
import ui.image.ImageItem
import theme.AppColors
import androidx.compose.ui.Alignment

/**
 * Composable lambda singletons used by CustomerServiceScreen.
 */
internal object CustomerServiceSingletons {

    /**
     * A no-op lambda for a required composable slot that should show nothing.
     */
    val emptyContent: @Composable () -> Unit = {}

    /**
     * A ColumnScope extension, so it fits the Card's content parameter directly. It draws a
     * medium, enabled row whose title string resource is wrapped in an AnnotatedString and
     * coloured with the primary text colour.
     */
    val titleRow: @Composable (ColumnScope.() -> Unit) = {
        RowComponent(
            rowSize = RowSize.MEDIUM,
            iconVerticalAlignment = Alignment.CenterVertically,
            enabled = true,
            title = RowTextContent(androidx.compose.ui.text.AnnotatedString(stringResource(R.string.customer_service_title))),
            rowColors = RowComponentDefaults.rowTextColors(
                titleColor = AppColors.primaryText()
            )
        )
    }

    /**
     * The ColumnScope argument is unused; titleRow runs inside the Card's own column.
     */
    val titleCard: @Composable (ColumnScope) -> Unit = {
        Card(
            colors = CardDefaults.cardColors(containerColor = AppColors.surfaceColor()),
            content = titleRow
        )
    }

    /**
     * Both parameters are ignored, so the icon looks the same for either Boolean value, and a
     * caller's Modifier does not affect its size or placement.
     */
    val infoIcon: @Composable (Boolean, Modifier) -> Unit = { _, _ ->
        ImageItemComponent(
            ImageItem(
                assetDrawableId = R.drawable.image_info,
                contentDescription = stringResource(R.string.customer_service_icon),
                tintColor = AppColors.primaryText()
            )
        )
    }
}
