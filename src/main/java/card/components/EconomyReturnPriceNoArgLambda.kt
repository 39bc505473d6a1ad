/*
 * Provides one shared composable block that renders the same economy-return price text as
 * EconomyReturnPriceLambda; each keeps its own copy of the strings.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString

private class EconomyReturnPriceNoArgLambda : Function2<Composer, Int, Unit> {
  @Composable
  override fun invoke(composer: Composer, changed: Int) {
    // All three strings are literals, so the price and currency shown never change with input, and
    // editing them here leaves the other block unchanged.
    PriceText(
      title = AnnotatedString("Economy return from Melbourne (Avalon)"),
      subTitle = AnnotatedString("from $1,799*"),
      disclaimer = AnnotatedString("*Prices in AUD. Conditions apply.")
    )
  }

  companion object {
    val INSTANCE: EconomyReturnPriceNoArgLambda = EconomyReturnPriceNoArgLambda()
  }
}
