/*
 * A Toolbar whose children are replaced, after XML inflation, by the calretec_toolbar layout,
 * whose CalretecTextView shows the title. The constructors that take attributes read an optional
 * title text appearance into titleThemeResId. onFinishInflate then applies that appearance, or
 * Toolbar_TextAppearance when none was given. Both setTitle overloads write the title to that view
 * and then to the base Toolbar.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StyleRes
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import au.com.calretec.qstreaming.R

class CalretecToolbar : Toolbar {

    @StyleRes
    private var titleThemeResId: Int = 0
    /**
     * This is assigned only in onFinishInflate, which runs when the toolbar is inflated from XML.
     * setTitle reads it, so it must be assigned first.
     */
    private lateinit var titleView: CalretecTextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        parseAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The fixed 0 means defStyleAttr is not used when resolving the title appearance.
        parseAttributes(context, attrs, 0)
    }

    /**
     * Replaces the toolbar's children with the custom title layout and styles its title view.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Whatever the XML placed inside the toolbar is cleared before the custom layout is added.
        removeAllViews()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.calretec_toolbar, this, false)
            .apply {
                addView(this)

                // This runs inside apply, so findViewById searches the newly inflated layout, and
                // the !! fails at once if that layout has no toolbar_title.
                titleView = findViewById<CalretecTextView>(R.id.toolbar_title)!!
                if (titleThemeResId != 0) {
                    TextViewCompat.setTextAppearance(titleView, titleThemeResId)
                } else {
                    TextViewCompat.setTextAppearance(titleView, R.style.Toolbar_TextAppearance)
                }
            }
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
        super.setTitle(title)
    }

    override fun setTitle(resId: Int) {
        titleView.setText(resId)
        super.setTitle(resId)
    }

    /**
     * A null context or theme leaves titleThemeResId at 0. A resource id of 0 counts as unset and
     * never overwrites it.
     */
    private fun parseAttributes(context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        context.also {
            val typedArray =
                it?.theme?.obtainStyledAttributes(attrs, R.styleable.ProgramDetailsToolBar, defStyleAttr, defStyleRes)
            typedArray?.also {
                val titleCustomTextStyle = typedArray.getResourceId(
                    R.styleable.ProgramDetailsToolBar_title_text_appearance,
                    0
                )
                if (titleCustomTextStyle != 0) {
                    titleThemeResId = titleCustomTextStyle
                }
            }
        }
    }
}
