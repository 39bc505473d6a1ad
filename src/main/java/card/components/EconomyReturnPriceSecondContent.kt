/*
 * Shows a group pricing block with the same text, sub-text and caption strings as
 * EconomyReturnPriceContent.
 */
package card.components

import Y0.d_2
import androidx.compose.runtime.Composable

@Composable
internal fun EconomyReturnPriceSecondContent() {
    GroupPricingComponent(
        text = d_2("Economy return from Melbourne (Avalon)"),
        subText = d_2("from $1,799*"),
        captionNote = d_2("*Prices in AUD. Conditions apply."),
    )
}
