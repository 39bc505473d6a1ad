package windowinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import windowsize.Orientation
import windowsize.SizeClass
import windowsize.WindowSize

/** What the design system knows about the current window. */
class WindowInfo(val windowSize: WindowSize)

/**
 * The current window's size class (compact below 600dp wide, medium below 840dp, expanded above)
 * and orientation, from the configuration, so it follows rotation and resizing.
 */
@Composable
fun currentWindowInfo(): WindowInfo {
    val configuration = LocalConfiguration.current
    val width = configuration.screenWidthDp
    val sizeClass = when {
        width < 600 -> SizeClass.Compact
        width < 840 -> SizeClass.Medium
        else -> SizeClass.Expanded
    }
    val orientation = if (width > configuration.screenHeightDp) Orientation.Landscape else Orientation.Portrait
    return WindowInfo(WindowSize(sizeClass, orientation))
}
