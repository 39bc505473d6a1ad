/*
 * Shows one entertainment option row, made of an icon, a line of text and an optional trailing
 * action icon. The row is filled from an EntertainmentOptionComponent each time apply runs. A
 * click posts the component's action to the Otto bus passed to apply, so whatever is subscribed to
 * that event type handles it.
 */
package au.com.calretec.qstreaming.home.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.home.domain.EntertainmentOptionComponent

import butterknife.bindView

import com.squareup.otto.Bus

class EntertainmentOptionComponentView : ConstraintLayout, ComponentPresenter<EntertainmentOptionComponent> {
    
    /**
     * bindView resolves each child lazily on first access, so the layout must already be inflated
     * when apply runs.
     */
    private val icon: ImageView by bindView(R.id.img_option_icon)

    private val content: TextView by bindView(R.id.txt_option_content)

    private val actionIcon: ImageView by bindView(R.id.img_option_action_icon)

    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override fun apply(component: EntertainmentOptionComponent, bus: Bus) {
        super.apply(component, bus)

        icon.setImageResource(component.icon)

        content.text = component.text

        // An actionIcon of -1 means no trailing icon. GONE hides it and also frees its space.
        if (component.actionIcon == -1) {
            actionIcon.visibility = View.GONE
        } else {
            actionIcon.visibility = View.VISIBLE
            actionIcon.setImageResource(component.actionIcon)
        }

        // Both branches set a listener, so a reused view never posts an action left over from an
        // earlier component.
        if (component.action != null) {
            setOnClickListener { bus.post(component.action) }
        } else {
            // An empty listener replaces any earlier one and leaves the row clickable with no
            // effect.
            setOnClickListener {  }
        }

    }
}
