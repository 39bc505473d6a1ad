/*
 * Shows a WarningComponent's title and, when the view is tapped, posts the component's click event
 * to the Otto bus. Each apply replaces the click listener, so only the latest component's event is
 * posted.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.FadeInComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.presentation.components.WarningComponent
import butterknife.bindView
import com.squareup.otto.Bus

class WarningView : FrameLayout, ComponentPresenter<WarningComponent> {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    private val title: TextView by bindView(R.id.txt_title)

    override val itemAnimator: FadeInComponentAnimator<WarningComponent> = FadeInComponentAnimator(this)

    override fun apply(component: WarningComponent, bus: Bus) {
        super.apply(component, bus)
        title.text = component.title

        setOnClickListener {
            // A null clickEvent makes a tap do nothing. Otherwise the event goes to the bus given
            // to the latest apply.
            component.clickEvent?.let(bus::post)
        }
    }
}
