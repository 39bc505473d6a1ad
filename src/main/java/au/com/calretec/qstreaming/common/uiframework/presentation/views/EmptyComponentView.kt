/*
 * Presents an EmptyViewComponent as a plain View with no content of its own. apply only delegates
 * to the shared ComponentPresenter behaviour, and the view uses FadeInComponentAnimator rather
 * than getDefaultAnimator.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.FadeInComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.presentation.components.EmptyViewComponent

import com.squareup.otto.Bus

class EmptyComponentView : View, ComponentPresenter<EmptyViewComponent> {

  constructor(ctx: Context) : super(ctx)
  constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

  override val itemAnimator = FadeInComponentAnimator(this)

  override fun apply(component: EmptyViewComponent, bus: Bus) {
    super.apply(component, bus)
  }
}
