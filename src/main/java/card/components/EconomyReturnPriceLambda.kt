/*
 * Provides one shared composable block that renders a fixed economy-return price: a title, a
 * from-price subtitle and a conditions disclaimer.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString

private class EconomyReturnPriceLambda : Function2<Composer, Int, Unit> {
  @Composable
  override fun invoke(composer: Composer, changed: Int) {
    // The asterisk at the end of the subtitle pairs with the one that starts the disclaimer.
    PriceText(
      title = AnnotatedString("Economy return from Melbourne (Avalon)"),
      subTitle = AnnotatedString("from $1,799*"),
      disclaimer = AnnotatedString("*Prices in AUD. Conditions apply.")
    )
  }

  companion object {
    val INSTANCE: EconomyReturnPriceLambda = EconomyReturnPriceLambda()
  }
}
