/*
 * Provides one shared composable block that draws a Waitlisted badge in the legacy badge color
 * from AppTheme, sized and placed by the caller's modifier.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.components.BadgeComponent
import app.theme.runway.AppTheme

private class WaitlistedLabelLambda : Function3<Modifier, Composer, Int, Unit> {
  @Composable
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
    // Arguments go by position, so their order must match BadgeComponent's parameters; the first
    // is passed as null.
    BadgeComponent(
      null,
      AnnotatedString("Waitlisted"),
      AppTheme.legacy.badgeColor,
      modifier
    )
  }

  companion object {
    val INSTANCE: WaitlistedLabelLambda = WaitlistedLabelLambda()
  }
}
