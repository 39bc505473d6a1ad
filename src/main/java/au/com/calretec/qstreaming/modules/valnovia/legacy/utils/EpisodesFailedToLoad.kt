package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState

/**
 * Failure state for episode loading, carrying the throwable as its value.
 */
data class EpisodesFailedToLoad(val throwable: Throwable) : ViewState<Throwable>("episodes_failed_to_load", throwable)
