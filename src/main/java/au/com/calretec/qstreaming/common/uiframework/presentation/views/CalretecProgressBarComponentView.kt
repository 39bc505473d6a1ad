/*
 * An indeterminate progress bar that configures itself from a CalretecProgressBarComponent. apply
 * copies the component's progressType and its optional tint colour resource, then installs a
 * horizontal or circular material progress drawable to match. Both drawables have intrinsic
 * padding turned off and take the view's current tint. Animation comes from the default animator
 * supplied through ComponentPresenter.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.util.AttributeSet
import au.com.calretec.qstreaming.common.presentation.IndeterminateProgressBar
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.presentation.components.CalretecProgressBarComponent
import au.com.calretec.qstreaming.common.utils.getColorCompat
import com.squareup.otto.Bus
import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable
import me.zhanghai.android.materialprogressbar.IndeterminateCircularProgressDrawable

class CalretecProgressBarComponentView : IndeterminateProgressBar, ComponentPresenter<CalretecProgressBarComponent> {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    override fun apply(component: CalretecProgressBarComponent, bus: Bus) {
        super.apply(component, bus)

        progressType = component.progressType

        // A null tint keeps whatever tint the view already holds; otherwise the colour resource id
        // is resolved to a colour int through getColorCompat.
        component.tint?.let { tint = context.getColorCompat(it) }

        // progress type 1 is the horizontal bar
        when (progressType == 1) {
            true -> {
                val indeterminateDrawable = IndeterminateHorizontalProgressDrawable(context)
                indeterminateDrawable.setUseIntrinsicPadding(false)
                // tint is read after the component's colour is applied above, so a supplied tint
                // reaches the drawable in the same apply call.
                indeterminateDrawable.setTint(tint)
                setIndeterminateDrawable(indeterminateDrawable)
            }
            // Every other progressType value, for example 0 or 2, gets the circular spinner.
            false -> {
                val indeterminateDrawable = IndeterminateCircularProgressDrawable(context)
                indeterminateDrawable.setUseIntrinsicPadding(false)
                indeterminateDrawable.setTint(tint)
                setIndeterminateDrawable(indeterminateDrawable)
            }
        }
    }
}
