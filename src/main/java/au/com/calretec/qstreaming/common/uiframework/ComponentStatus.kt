package au.com.calretec.qstreaming.common.uiframework

import android.view.View

// A newly created status counts as updated (view state 1).
internal data class ComponentStatus(var component: Component, var view: View, var viewState: Int = 1)
