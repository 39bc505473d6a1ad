/*
 * Empty state for being offline: a no-internet icon, an offline title and message, and a try-again
 * action.
 */
package au.com.calretec.qstreaming.common.presentation

import au.com.calretec.qstreaming.R

object OfflineState : EmptyState(
        icon = R.drawable.empty_no_internet,
        title = R.string.offline_title,
        subtitle = R.string.offline_message,
        action = R.string.offline_try_again
)
