/*
 * Collapsing toolbar layout that, once inflated from XML, gives its title a small text style when
 * collapsed and a larger one when expanded, then loads the regular font from the app assets for
 * both states. onFinishInflate applies the text appearances first and the typeface second, so the
 * asset font is the last one applied.
 */
package au.com.calretec.qstreaming.common.presentation

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.StyleRes
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.presentation.utils.FontType
import com.google.android.material.appbar.CollapsingToolbarLayout

open class CalretecCollapsingToolbarLayout : CollapsingToolbarLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Loads fonts/<name>.ttf from the app assets and uses that single typeface for both the
     * collapsed and the expanded title.
     */
    private fun setCustomTypeface(name: String) {
        val typeface = Typeface.createFromAsset(context.assets, "fonts/$name.ttf")
        setCollapsedTitleTypeface(typeface)
        setExpandedTitleTypeface(typeface)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setCollapsingToolbarTextAppearance()
        setCustomTypeface(FontType.REGULAR.fileName)
    }

    fun setCollapsingToolbarTextAppearance(
        @StyleRes styleCollapsed: Int? = R.style.Toolbar_CollapsingToolbar_TextAppearance_Small,
        @StyleRes styleExpanded: Int? = R.style.Toolbar_CollapsingToolbar_TextAppearance
    ) {
        setCollapsedTitleTextAppearance(styleCollapsed ?: 0)
        setExpandedTitleTextAppearance(styleExpanded ?: 0)
    }

}
