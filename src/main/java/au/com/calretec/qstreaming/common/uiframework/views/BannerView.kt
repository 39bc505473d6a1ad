/*
 * Shows a BannerViewElement as a plain banner: apply runs the presenter's own apply, then copies
 * the element's title, subtitle and icon into views bound from the layout. There is no action
 * button and no click handling.
 */
package au.com.calretec.qstreaming.common.uiframework.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.elements.BannerViewElement
import au.com.calretec.qstreaming.common.uiframework.presentation.views.CalretecTextView
import butterknife.bindView
import com.squareup.otto.Bus

open class BannerView : ConstraintLayout, ComponentPresenter<BannerViewElement> {

    /**
     * The child views are looked up by id on first access, so the layout must contain these ids
     * before apply runs.
     */
    private val titleText: CalretecTextView by bindView(R.id.txt_title)
    private val subTitleText : CalretecTextView by bindView(R.id.txt_subtitle)
    private val iconImageView: ImageView by bindView(R.id.img_icon)
    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)


    override fun apply(element: BannerViewElement, bus: Bus) {
        super.apply(element, bus)
        titleText.text = element.title
        subTitleText.text = element.subTitle
        // iconRes is passed straight to setImageResource, so it must name a drawable resource.
        iconImageView.setImageResource(element.iconRes)

    }
}
