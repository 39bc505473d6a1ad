package app.help.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R
import card.components.ImageComponent
import card.components.RowComponent
import card.components.RowComponentDefaults
import card.components.RowSize
import card.components.RowTextContent
import ui.image.ImageItem
import ui.theme.AppColors
import w0.t0_2

/**
 * Composable lambda singletons used by CustomerServiceScreen.
 */
internal object CustomerServiceSingletons {

    /**
     * Kept as one shared instance, so each recomposition gets the same lambda.
     */
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Title row, with text and colour both taken from the primary text colour.
     */
    val cardContent: @Composable (ColumnScope.() -> Unit) = {
        RowComponent(
            rowSize = RowSize.MEDIUM,
            verticalAlignment = p0.e_2.a.i(),
            enabled = true,
            rowTextContent = RowTextContent(Y0.d_2(stringResource(R.string.customer_service_title))),
            colors = RowComponentDefaults.rowTextColors(
                textColor = AppColors.primaryText()
            )
        )
    }

    /**
     * The ColumnScope argument is unused; cardContent runs inside the Card's own column.
     */
    val topBarContent: @Composable (ColumnScope) -> Unit = {
        Card(
            colors = CardDefaults.cardColors(containerColor = AppColors.surfaceColor()),
            content = cardContent
        )
    }

    /**
     * Both arguments are ignored, so the info icon looks the same for either Boolean and takes no
     * modifier from the caller.
     */
    val toggleContent: @Composable (Boolean, Modifier) -> Unit = { _, _ ->
        ImageComponent(
            ImageItem(
                painterId = R.drawable.image_info,
                contentDescription = stringResource(R.string.customer_service_icon),
                imageColor = t0_2.i(AppColors.primaryText())
            )
        )
    }
}
