/*
 * Draws a Card on the secondary background whose body is CardContent, reached through the shared
 * ConnectivityIssueSingletons.cardContent lambda.
 */
package app.help.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import theme.AppColors

internal object ButtonContent {
    @Composable
    fun render(it: ColumnScope) {
        Card(
            colors = CardDefaults.cardColors(
                containerColor = AppColors.secondaryBackground,
            ),
            content = ConnectivityIssueSingletons.cardContent
        )
    }

}
