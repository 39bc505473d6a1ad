/*
 * Provides one shared composable block showing the label Second item; SecondItemTextLambda draws
 * exactly the same text.
 */
package card.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class SecondItemTextAltLambda : Function4<Boolean, Modifier, Composer, Int, Unit> {
  @Composable
  override fun invoke(selected: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
    // Neither selected nor modifier reaches Text, so selection leaves the label unchanged.
    Text("Second item")
  }

  companion object {
    val INSTANCE: SecondItemTextAltLambda = SecondItemTextAltLambda()
  }
}
