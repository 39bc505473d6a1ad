/*
 * Action that passes an episode load error to its base as payload.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action

data class EpisodesFailedToLoad(val throwable: Throwable) : Action<Throwable>("episodes_failed_to_load", throwable)
