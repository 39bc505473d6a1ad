/*
 * Provides one shared composable block that draws a solid divider in slots that hand over a
 * modifier.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class DividerLambda : Function3<Modifier, Composer, Int, Unit> {
  @Composable
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
    Divider(DividerStyle.SOLID)
  }

  companion object {
    /**
     * INSTANCE is created once, on first access, and reused by every caller.
     */
    val INSTANCE: DividerLambda = DividerLambda()
  }
}
