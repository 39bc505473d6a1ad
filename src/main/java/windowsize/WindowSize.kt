package windowsize

/** Width class of the window, by the Material breakpoints (600dp and 840dp). */
enum class SizeClass { Compact, Medium, Expanded }

/** Landscape when the window is wider than it is tall. */
enum class Orientation { Portrait, Landscape }

/** The window's size class and orientation, read by the adaptive hero layouts. */
data class WindowSize(val sizeClass: SizeClass, val orientation: Orientation)
