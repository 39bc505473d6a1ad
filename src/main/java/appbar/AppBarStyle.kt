package appbar

/** Whether a top app bar stays fixed or collapses as the content scrolls. */
enum class AppBarStyle { FIXED, COLLAPSING }

/** The navigation icon a top app bar shows. */
enum class NavigationIconType { BACK, CLOSE, NONE }
