/*
 * Stand-in for Haze's material styles (dev.chrisbanes.haze.materials; the library is not served
 * here): the regular material is the container colour, mostly opaque, over a medium blur.
 */
package dev.chrisbanes.haze.materials

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeStyle

object HazeMaterials {
    fun regular(containerColor: Color): HazeStyle =
        HazeStyle(backgroundColor = containerColor, tint = containerColor.copy(alpha = 0.73f), blurRadius = 24.dp)
}
