/*
 * Shows a GroupPricingComponent with a fixed fare title, price and footnote, each string passed
 * through d_2; the price's asterisk matches the footnote.
 */
package card.components

import Y0.d_2
import androidx.compose.runtime.Composable

internal object EconomyReturnAvalonPreview3 {
    @Composable
    fun content() {
        GroupComponents.GroupPricingComponent(
            title = d_2("Economy return from Melbourne (Avalon)"),
            price = d_2("from $1,799*"),
            footnote = d_2("*Prices in AUD. Conditions apply."),
        )
    }
}
