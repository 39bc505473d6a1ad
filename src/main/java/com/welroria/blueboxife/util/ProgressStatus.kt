package com.welroria.blueboxife.util

/**
 * Animation state of BBProgressBar.
 */
enum class ProgressStatus {
    HIDDEN,
    APPEARING,
    VISIBLE,
    HIDING
}
