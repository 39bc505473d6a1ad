/*
 * Provides one shared composable block that draws a Surface colored Color.b and filled with the
 * shared surface content from CardComponentsSingletons.
 */
package card.components

import androidx.compose.foundation.layout.t_2
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private class SpacerBoxLambda : Function4<Boolean, Modifier, Composer, Int, Unit> {
  @Composable
  override fun invoke(selected: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
    // The modifier is built from the bare Modifier with 50 dp via t_2.i, so the one passed in and
    // selected have no effect.
    Surface(
      modifier = t_2.i(Modifier, 50.dp),
      color = Color.b,
      content = CardComponentsSingletons.surfaceContent
    )
  }

  companion object {
    val INSTANCE: SpacerBoxLambda = SpacerBoxLambda()
  }
}
