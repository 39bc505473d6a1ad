/*
 * A RelativeLayout that discards any children declared in XML, inflates its own layout holding a
 * title, a detail line and a chevron, and switches all four colours between a highlighted and an
 * unhighlighted set. The title is read from a styled attribute in the constructor, kept in a
 * field, and applied in onFinishInflate once the child views exist. The highlight flag starts
 * true, and each set method returns early when the button is already in the requested state.
 * Otherwise it animates the four colours together or sets them at once.
 */
package au.com.calretec.qstreaming.tutorial.presentation

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.presentation.views.CalretecTextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

class TutorialButton : RelativeLayout {

    private var title: String? = null
    private lateinit var rootContainer: View
    private lateinit var titleText: CalretecTextView
    private lateinit var detailText: CalretecTextView
    private lateinit var chevronImage: ImageView
    /**
     * Assumes the inflated layout starts in highlighted colours, so a first call to
     * setHighlightedWithAnimation does nothing.
     */
    private var isHighlighted = true

    /**
     * These initialisers run after the super constructor, so context is already available when the
     * colours are resolved.
     */
    private val titleHighlightedColor = ContextCompat
            .getColor(context, R.color.tutorial_button_highlighted_title)
    private val backgroundHiglightedColor = ContextCompat
            .getColor(context, R.color.tutorial_button_highlighted_background)
    private val detailTextHighlightColor = ContextCompat
            .getColor(context, R.color.tutorial_button_detail_font_highlighted)
    private val chevronHighlightTint = ContextCompat
            .getColor(context, R.color.tutorial_button_chevron_highlighted)

    private val titleUnHighlightedColor = ContextCompat
            .getColor(context, R.color.tutorial_button_unhighlighted_title)
    private val backgroundUnHiglightedColor = ContextCompat
            .getColor(context, R.color.tutorial_button_unhighlighted_background)
    private val detailTextUnHighlightColor = ContextCompat
            .getColor(context, R.color.tutorial_button_detail_font_unHighlighted)
    private val chevronUnHighlightTint = ContextCompat
            .getColor(context, R.color.tutorial_button_chevron_unHighlighted)


    /**
     * This constructor skips parseAttributes and isClickable, so title stays null and init applies
     * nothing.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        parseAttributes(context, attrs)
        this.isClickable = true
    }

    fun clicks(): Observable<Any> = RxView.clicks(this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Clears any children written inside the tag in XML, so only the inflated layout below
        // remains.
        this.removeAllViews()
        this.setBackgroundColor(Color.TRANSPARENT)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false and then added explicitly, so rootContainer is the
        // inflated view itself rather than this layout.
        rootContainer = inflater.inflate(R.layout.layout_tutorial_button, this, false)
        addView(rootContainer)

        // mutate gives this button its own drawable state, so the setColor calls below do not
        // recolour other views sharing the resource. The later casts require the resource to be a
        // GradientDrawable.
        rootContainer.background = resources.getDrawable(R.drawable.tutorial_button, null).mutate()

        // A missing id makes the !! throw during inflation.
        titleText = rootContainer.findViewById<CalretecTextView>(R.id.title_text)!!
        detailText = rootContainer.findViewById<CalretecTextView>(R.id.detail_title)!!
        chevronImage = rootContainer.findViewById<ImageView>(R.id.chevron)!!

        // init must come after titleText is assigned, because setTitle writes to it.
        init()
    }

    /**
     * Calling either setTitle before onFinishInflate fails, because the lateinit titleText is
     * still unset.
     */
    fun setTitle(title: CharSequence?) {
        titleText.text = title
    }

    fun setTitle(resId: Int) {
        titleText.setText(resId)
    }

    private fun parseAttributes(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TutorialButton, defStyleAttr, defStyleRes)
                .apply {
                    // the title_label attribute of the TutorialButton styleable holds the title resource
                    val idTitle = getResourceId(R.styleable.TutorialButton_title_label, 0)

                    // A resource id of 0 means the attribute was not given, so title stays null.
                    if (idTitle != 0) this@TutorialButton.title = context.getString(idTitle)
                }
    }

    private fun init() {
        title?.apply {
            // A null or empty title leaves the layout's own text unchanged.
            if (isNotEmpty()) setTitle(this)
        }
    }

    /**
     * With enabled false, the end colours are applied immediately. The flag flips before any
     * animation, so an opposite call made mid-animation starts a second set from its fixed start
     * colours while the first is still running.
     */
    fun setUnHighlightedWithAnimation(enabled: Boolean = true) {
        if (!isHighlighted) return
        isHighlighted = false

        if (enabled) {
            // Inside apply, this is the title animator, and it becomes the first entry of the
            // list.
            getIntObjectAnimator(titleText, "textColor",
                    titleHighlightedColor, titleUnHighlightedColor)
                    .apply {
                        listOf(this,
                                getBackgroundAnimator(ArgbEvaluator(), backgroundHiglightedColor, backgroundUnHiglightedColor),
                                getIntObjectAnimator(detailText, "textColor", detailTextHighlightColor, detailTextUnHighlightColor),
                                getIntObjectAnimator(chevronImage, "colorFilter", chevronHighlightTint, chevronUnHighlightTint)
                        ).also { listOfAnimators ->
                            AnimatorSet().apply {
                                // All four animators share the same duration and a linear
                                // interpolator, so they start and finish together.
                                playTogether(listOfAnimators)
                                start()
                            }
                        }
                    }
        } else {
            titleText.setTextColor(titleUnHighlightedColor)
            (rootContainer.background as GradientDrawable).setColor(backgroundUnHiglightedColor)
            detailText.setTextColor(detailTextUnHighlightColor)
            chevronImage.setColorFilter(chevronUnHighlightTint)
        }
    }

    fun setHighlightedWithAnimation(enabled: Boolean = true) {
        if (isHighlighted) return
        isHighlighted = true

        if (enabled) {
            getIntObjectAnimator(titleText, "textColor",
                    titleUnHighlightedColor, titleHighlightedColor)
                    .apply {
                        listOf(this,
                                getBackgroundAnimator(ArgbEvaluator(), backgroundUnHiglightedColor, backgroundHiglightedColor),
                                getIntObjectAnimator(detailText, "textColor", detailTextUnHighlightColor, detailTextHighlightColor),
                                getIntObjectAnimator(chevronImage, "colorFilter", chevronUnHighlightTint, chevronHighlightTint)
                        ).also { listOfAnimators ->
                            AnimatorSet().apply {
                                playTogether(listOfAnimators)
                                start()
                            }
                        }
                    }
        } else {
            titleText.setTextColor(titleHighlightedColor)
            (rootContainer.background as GradientDrawable).setColor(backgroundHiglightedColor)
            detailText.setTextColor(detailTextHighlightColor)
            chevronImage.setColorFilter(chevronHighlightTint)
        }
    }

    /**
     * ofInt drives a setter by name, such as setTextColor or setColorFilter(int). ArgbEvaluator
     * blends the colour channels instead of the packed integer. For example, at 500 of 1000 ms the
     * linear fraction is 0.5, giving a colour halfway between the two colours rather than a
     * numeric midpoint.
     */
    private fun getIntObjectAnimator(targetObject: Any?, propertyName: String?, from: Int, to: Int) =
            ObjectAnimator.ofInt(targetObject, propertyName, from, to)
                    .apply {
                        interpolator = LinearInterpolator()
                        duration = animationDuration
                        setEvaluator(ArgbEvaluator())
                    }

    /**
     * The first parameter is the evaluator, not a target. The drawable colour is pushed by the
     * update listener on every frame.
     */
    private fun getBackgroundAnimator(targetObject: TypeEvaluator<Any>, from: Int, to: Int) =
            ValueAnimator.ofObject(targetObject, from, to)
                    .apply {
                        duration = animationDuration
                        interpolator = LinearInterpolator()
                        addUpdateListener { animator ->
                            (rootContainer.background as GradientDrawable).setColor(animator.animatedValue as Int)
                        }
                    }

    companion object {
        /**
         * Shared by every animator, in milliseconds.
         */
        val animationDuration = 1000L
    }
}
