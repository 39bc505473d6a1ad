package card.components

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import app.theme.runway.AppTheme

/** Surface styles of cards. */
enum class CardStyle { Default, Neutral }

/** Card colours of a style: Default on the secondary surface, Neutral on the primary one. */
@Composable
fun cardColors(style: CardStyle): CardColors = CardDefaults.cardColors(
    containerColor = when (style) {
        CardStyle.Default -> AppTheme.colors.surface.secondary
        CardStyle.Neutral -> AppTheme.colors.surface.primary
    },
    contentColor = AppTheme.colors.text.primary,
)
