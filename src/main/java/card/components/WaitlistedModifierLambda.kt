/*
 * Provides one shared composable block that draws a Waitlisted badge in AppTheme's legacy badge
 * color, forwarding the caller's modifier.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.components.BadgeComponent
import app.theme.runway.AppTheme

private class WaitlistedModifierLambda : Function3<Modifier, Composer, Int, Unit> {
  @Composable
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
    // The badge text is fixed, and the call matches WaitlistedLabelLambda argument for argument,
    // so the two render identically.
    BadgeComponent(
      null,
      AnnotatedString("Waitlisted"),
      AppTheme.legacy.badgeColor,
      modifier
    )
  }

  companion object {
    val INSTANCE: WaitlistedModifierLambda = WaitlistedModifierLambda()
  }
}
