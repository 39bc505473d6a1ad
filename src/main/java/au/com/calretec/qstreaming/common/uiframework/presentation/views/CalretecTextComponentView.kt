/*
 * A CalretecTextView that renders a CalretecTextComponent. apply always sets the text and
 * FontType, then overrides colour, size and letter spacing only for the resource ids the component
 * supplies. Any field left null keeps the view's current value.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.presentation.components.CalretecTextComponent
import au.com.calretec.qstreaming.common.utils.getColorCompat
import com.squareup.otto.Bus

class CalretecTextComponentView : CalretecTextView, ComponentPresenter<CalretecTextComponent> {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    override fun apply(component: CalretecTextComponent, bus: Bus) {
        super.apply(component, bus)
        setText(component.text)
        setFont(component.fontType)

        component.textColor?.let { setTextColor(context.getColorCompat(it)) }
        // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX or the size
        // would be scaled a second time.
        component.textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(it)) }
        // The resource is resolved through references into a TypedValue and read as a raw float,
        // which TextView treats as ems.
        component.letterSpacing?.let {
            val value = TypedValue()
            resources.getValue(it, value, true)
            letterSpacing = value.float
        }
    }
}
