/*
 * Presents a ConstraintComponent as a ConstraintLayout. The shared ComponentPresenter apply runs
 * first, and then the component's children are inflated into this layout with the same Bus.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.inflateComponentList
import au.com.calretec.qstreaming.common.uiframework.presentation.components.ConstraintComponent

import com.squareup.otto.Bus

class ConstraintComponentView : ConstraintLayout, ComponentPresenter<ConstraintComponent> {

  constructor(ctx: Context) : super(ctx)
  constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

  override val itemAnimator = getDefaultAnimator(this)

  override fun apply(component: ConstraintComponent, bus: Bus) {
    super.apply(component, bus)

    // Children are inflated after the base apply and receive the bus passed in here.
    this.inflateComponentList(component.children, bus)
  }
}
