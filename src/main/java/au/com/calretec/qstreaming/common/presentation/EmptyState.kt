/*
 * Content for an EmptyStateView: an optional icon, a title, a subtitle and an optional button
 * label.
 */
package au.com.calretec.qstreaming.common.presentation

import androidx.annotation.DrawableRes

open class EmptyState(@DrawableRes val icon: Int?, val title: Any, val subtitle: Any, val action: Any?)
