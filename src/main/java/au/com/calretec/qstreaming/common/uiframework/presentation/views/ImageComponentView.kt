/*
 * An ImageView that shows a component's drawable resource, optionally tinted. When a tint is
 * given, the drawable is loaded, mutated and given an SRC_ATOP colour filter. Without a tint, the
 * resource id is set directly.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.presentation.components.ImageComponent
import au.com.calretec.qstreaming.common.utils.getColorCompat
import au.com.calretec.qstreaming.common.utils.getDrawableCompat
import com.squareup.otto.Bus

class ImageComponentView : ImageView, ComponentPresenter<ImageComponent> {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    override fun apply(component: ImageComponent, bus: Bus) {
        super.apply(component, bus)

        component.tint?.let {
            // mutate gives this drawable its own state, so the colour filter does not spread to
            // other users of the same drawable resource.
            val drawable: Drawable = this.context.getDrawableCompat(component.imageId).mutate()
            drawable.setColorFilter(context.getColorCompat(it), PorterDuff.Mode.SRC_ATOP)
            setImageDrawable(drawable)
        } ?: setImageResource(component.imageId)
    }
}
