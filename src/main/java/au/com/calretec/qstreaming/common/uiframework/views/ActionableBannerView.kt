/*
 * Shows an ActionableBannerViewElement as a banner with a title, subtitle and icon, plus an
 * optional action button. apply calls the presenter's own apply first, then copies the element's
 * text and icon into the bound child views. When the element has an action title, the button is
 * shown with that text and an optional trailing icon, and a tap on the banner posts the element's
 * action event on the given Otto bus. Without an action title, the button is hidden.
 */
package au.com.calretec.qstreaming.common.uiframework.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.elements.ActionableBannerViewElement
import au.com.calretec.qstreaming.common.uiframework.presentation.views.CalretecButton
import au.com.calretec.qstreaming.common.uiframework.presentation.views.CalretecTextView
import butterknife.bindView
import com.squareup.otto.Bus

class ActionableBannerView : ConstraintLayout, ComponentPresenter<ActionableBannerViewElement> {

    /**
     * The child views are looked up by id on first access, so the inflated layout must contain all
     * four ids before apply runs.
     */
    private val titleText: CalretecTextView by bindView(R.id.txt_title)
    private val subTitleText : CalretecTextView by bindView(R.id.txt_subtitle)
    private val iconImageView: ImageView by bindView(R.id.img_icon)
    private val actionButton: CalretecButton by bindView(R.id.btn_action)
    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)


    override fun apply(element: ActionableBannerViewElement, bus: Bus) {
        super.apply(element, bus)
        titleText.text = element.title
        subTitleText.text = element.subTitle
        iconImageView.setImageResource(element.iconRes)

        if (element.actionTitle != null) {
            actionButton.visibility = ConstraintLayout.VISIBLE
            actionButton.text = element.actionTitle
            if (element.actionEvent != null) {
                // The listener goes on the whole banner, not just the button, so a tap anywhere
                // posts the event.
                setOnClickListener {
                    bus.post(element.actionEvent)
                }
            } else {
                // An empty listener replaces any listener left by an earlier apply, so an old
                // event is not posted again.
                setOnClickListener { }
            }

            // A value of 0 is treated like null, since 0 is never a valid resource id.
            if (element.actionDisclosureIconRes != null && element.actionDisclosureIconRes != 0) {
                val drawable = resources.getDrawable(element.actionDisclosureIconRes!!, null)
                // The icon is placed after the button text, sized to its intrinsic bounds.
                actionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            } else {
                // Clearing the icon here stops one left by an earlier apply from showing.
                actionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        } else {
            actionButton.visibility = ConstraintLayout.GONE
            setOnClickListener { }
        }
    }
}
