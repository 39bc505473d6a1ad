/*
 * Renders a sample PriceText with a route line as the secondary price, a starting price and a
 * footnote whose asterisk pairs with the one after the price.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

object PriceFootnotesLambda {
    // Composite: card.components.PriceText
    @JvmStatic
    @Composable
    public fun render() {
        PriceText(
            secondaryPrice = AnnotatedString("Economy return from Melbourne (Avalon)"),
            price = AnnotatedString("from $1,799*"),
            footnote = AnnotatedString("*Prices in AUD. Conditions apply.")
        )
    }
}
