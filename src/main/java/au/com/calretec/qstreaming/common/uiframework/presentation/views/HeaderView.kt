/*
 * A FrameLayout header bound to a HeaderComponent. apply writes the component's title into the
 * txt_title child and makes the whole view post the component's click event on the bus. It fades
 * in through its own FadeInComponentAnimator rather than the default animator.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.FadeInComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.presentation.components.HeaderComponent
import butterknife.bindView
import com.squareup.otto.Bus

class HeaderView : FrameLayout, ComponentPresenter<HeaderComponent> {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    /**
     * bindView resolves this lazily, so a child with id txt_title must exist before title is first
     * read.
     */
    private val title: TextView by bindView(R.id.txt_title)

    override val itemAnimator: FadeInComponentAnimator = FadeInComponentAnimator(this)

    override fun apply(component: HeaderComponent, bus: Bus) {
        super.apply(component, bus)

        title.text = component.title

        // Each apply replaces the listener. A null clickEvent still leaves the view clickable, but
        // a click then posts nothing.
        setOnClickListener { component.clickEvent?.let { bus.post(it) } }
    }
}
