/*
 * Shared empty state for generic errors, with an error icon, a generic title and message from
 * string resources, and a retry button label.
 */
package au.com.calretec.qstreaming.common.presentation

import au.com.calretec.qstreaming.R

object GenericErrorState : EmptyState(R.drawable.empty_error, R.string.error_generic_title, R.string.error_generic_message, R.string.retry)
