/*
 * Provides one shared composable block that shows the label First item in slots that pass a
 * selected flag and a modifier.
 */
package card.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class FirstItemTextLambda : Function4<Boolean, Modifier, Composer, Int, Unit> {
  @Composable
  override fun invoke(selected: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
    // Neither selected nor modifier reaches Text, so the label looks the same whether selected or
    // not.
    Text("First item")
  }

  companion object {
    val INSTANCE: FirstItemTextLambda = FirstItemTextLambda()
  }
}
