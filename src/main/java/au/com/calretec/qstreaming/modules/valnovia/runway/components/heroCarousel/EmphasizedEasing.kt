/*
 * Builds a two-segment cubic curve, wraps it in a platform PathInterpolator, and exposes it as a
 * Compose Easing.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel

import android.graphics.Path
import android.view.animation.PathInterpolator
import androidx.compose.animation.core.Easing

private val emphasizedPath: Path =
    Path().apply {
        moveTo(0f, 0f)
        // Reaches 0.4 progress at about one sixth of the duration, so most movement happens early.
        cubicTo(0.05f, 0f, 0.133333f, 0.06f, 0.166666f, 0.4f)
        // Ends exactly at (1,1), which PathInterpolator requires along with the (0,0) start.
        cubicTo(0.208333f, 0.82f, 0.250000f, 1.00f, 1f, 1f)
    }

private val emphasized = PathInterpolator(emphasizedPath)

val EmphasizedEasing: Easing = Easing { fraction -> emphasized.getInterpolation(fraction) }
