package au.com.calretec.qstreaming.common.uiframework

import android.view.View
import android.view.ViewGroup
import au.com.calretec.qstreaming.R
import kotlin.reflect.KClass

/**
 * Interface that must be implemented for all types of composable UI elements.  Each Component Implementation
 * must be able to give information about their View type and layout for rendering into Views in a RecyclerView.
 *
 * Each Object is assigned a "column" number by which they would be grouped by in a RecyclerView by
 * treating each column as a group.  Each item would either be in a column, or be a top level item.  All
 * components of a single column would be treated as a group and would be stacked vertically. Relative
 * ordering within a column is also supported
 *
 * Each instance of the class has to have a valid sort value to get placed in the proper location in the
 * recyclerView for each column
 *
 * Each item must also provide the ability to identify itself so that stable ID can be maintained
 * for RecyclerView's DiffUtil
 *
 * Additional information for ViewHolder binding may also be provided
 */
interface Component : Comparable<Component> {

    /**
     * List of pre-defined common attributes shared by most components.
     */
    data class CommonAttributes(
        /**
         * A component can have a [clickEvent] associated with it.  Such Components would usually
         * be Button-Like Components.
         */
        var clickEvent: Any? = null,

        /**
         * Component background color in Android Color type.
         * This property would be overriden by [background]
         */
        var backgroundColor: Int? = null,

        /**
         * Component background drawable id.
         * This id would override [backgroundColor]
         */
        var background: Int? = null,

        /**
         * Option to provide [ConstraintLayout]/[LinearLayout] layout params for easy re-sizing and
         * layout of a component
         * @see [LayoutParams] for valid options
         */
        var layoutParams: LayoutParams? = null,

        /**
         * Option to set visibility of the main view of the component
         * @see [android.view.View#setVisibility]
         */
        val visibility: Int = View.VISIBLE

    )

    /**
     * Width and height take pixel sizes or the negative WRAP_CONTENT and MATCH_PARENT markers.
     * Margins take dimen resource ids, not pixels; the default is the id of R.dimen.raw_zero, not
     * the number 0.
     */
    data class LayoutParams(

        /**
         * By default all sizes are set to wrap
         */
        var width: Int = WRAP_CONTENT,
        var height: Int = WRAP_CONTENT,

        /**
         * By default every layout is calculated with margins of size zero
         */
        var marginTop: Int = R.dimen.raw_zero,
        var marginLeft: Int = R.dimen.raw_zero,
        var marginBottom: Int = R.dimen.raw_zero,
        var marginRight: Int = R.dimen.raw_zero,

        /**
         * LinearLayout gravity in this container
         * @see [LinearLayout.gravity]
         */
        var layoutGravity: Int = NO_GRAVITY,

        /**
         * gravity for contents within this container/LinearLayout
         * @see [LinearLayout.gravity]
         */
        var gravity: Int = NO_GRAVITY,

        /**
         * this is the default linear layout orientation (vertical)
         * @see [LinearLayout.orientation]
         */
        var orientation: Int = VERTICAL,

        /**
         * List of ConstraintLayout attributes
         * @see [ConstraintLayout]
         */

        var leftToLeft: Int = CONSTRAINT_UNSET,
        var leftToRight: Int = CONSTRAINT_UNSET,
        var rightToLeft: Int = CONSTRAINT_UNSET,
        var rightToRight: Int = CONSTRAINT_UNSET,
        var topToTop: Int = CONSTRAINT_UNSET,
        var topToBottom: Int = CONSTRAINT_UNSET,
        var bottomToTop: Int = CONSTRAINT_UNSET,
        var bottomToBottom: Int = CONSTRAINT_UNSET,
        var baselineToBaseline: Int = CONSTRAINT_UNSET,
        var startToEnd: Int = CONSTRAINT_UNSET,
        var startToStart: Int = CONSTRAINT_UNSET,
        var endToStart: Int = CONSTRAINT_UNSET,
        var endToEnd: Int = CONSTRAINT_UNSET,


        /**
         * LinearLayout and ConstraintLayout - Bias attributes used to assist the ViewHolder alignment
         * Defaults are center alignment for horizontal and vertical elements
         * @see [ConstraintLayout.horizontalBias]
         * @see [ConstraintLayout.verticalBias]
         */
        var horizontalBias: Float = 0.5f,
        var verticalBias: Float = 0.5f
    ) {
        companion object {
            /**
             * These gravity values match android.view.Gravity: LEFT 3, RIGHT 5, TOP 0x30, BOTTOM
             * 0x50, CENTER_VERTICAL 0x10, CENTER_HORIZONTAL 1.
             */
            const val RIGHT = 0x00000005
            const val LEFT = 0x00000003

            /**
             * Constants defining layout parameters. These mirror layout parameters
             * found in androidx.constraintlayout.widget.ConstraintLayout
             *
             * Undefined layout constraint (dimensions, position) encoded as being unset
             */

            const val CONSTRAINT_UNSET = -1

            /**
             * Horizontal Layout Code
             */

            const val CONSTRAINT_HORIZONTAL = 0

            /**
             * Vertical Layout Code
             */

            const val CONSTRAINT_VERTICAL = 1

            /**
             * Dimension behaviour where the size is given by the constraints
             */
            const val MATCH_CONSTRAINT = 0

            /**
             * The dimension spreads to fill the constraints
             */
            const val CONSTRAINT_MATCH_CONSTRAINT_SPREAD = 0

            /**
             * These are the framework values: WRAP_CONTENT is -2 and MATCH_PARENT is -1.
             */
            const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
            const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT

            /**
             * The dimension is set to wrap its content and constraints are applied if set
             */
            const val CONSTRAINT_MATCH_CONSTRAINT_WRAP = 1

            /**
             * The dimension is set as a percentage of the parent
             */
            const val CONSTRAINT_MATCH_CONSTRAINT_PERCENT = 2

            /**
             * Chain Modes. These mirror the chain styles of
             * androidx.constraintlayout.widget.ConstraintLayout. Each controls chain positioning
             * of its respective chain of ConstraintLayout
             *
             * Spread Chains. Neighbouring elements are spread equally.
             */
            const val CONSTRAINT_CHAIN_SPREAD = 0

            /**
             * Spread Chains with Inside Bias. Neighbouring elements are spread equally.
             * First and last elements are touching the respective start/end
             */
            const val CONSTRAINT_CHAIN_SPREAD_INSIDE = 1

            /**
             * PACKED (Side By Side) Chains
             */
            const val CONSTRAINT_CHAIN_PACKED = 2

            /**
             * Side codes follow the ConstraintSet numbering, which overlaps the gravity codes. For
             * example, 3 is both CONSTRAINT_TOP and LEFT, so a value from one family must not be
             * passed where the other is expected.
             */
            const val CONSTRAINT_TOP = 0x00000003

            const val TOP = 0x00000030
            const val NO_GRAVITY = 0x0000
            const val CONSTRAINT_LEFT = 0x00000001
            /**
             * Linear LayoutManager Layout Value
             */

            const val VERTICAL = 1
            const val CENTER_VERTICAL = 0x00000010
            const val BOTTOM = 0x00000050
            const val CENTER_HORIZONTAL = 0x00000001

            /**
             * This evaluates to 0x10 or 0x01 = 0x11.
             */
            const val CENTER = CENTER_VERTICAL or CENTER_HORIZONTAL

            /**
             * Constraint Layout Constants
             */

            /**
             * PARENT encoded by 0
             */
            const val PARENT_ID = 0

            const val CONSTRAINT_RIGHT = 0x00000002

            const val CONSTRAINT_START = 0x00000006
            const val CONSTRAINT_END = 0x00000007

            const val CONSTRAINT_BOTTOM = 0x00000004

            const val CONSTRAINT_BASELINE = 0x00000005

            /**
             * Horizontal Linear LayoutManager Orientation
             */
            const val HORIZONTAL = 0

        }
    }

    override fun compareTo(other: Component): Int {
        //always sort on the basis of the sort value first
        return if (sort.compareTo(other.sort) != 0) {
            sort.compareTo(other.sort)
            //on equal sort values, compare the id
        } else {
            // Ids compare as plain strings, character by character, so "item10" sorts before
            // "item9". Two components with equal sort and equal id compare as 0 even when their
            // other fields differ.
            id.compareTo(other.id)
        }
    }

    /**
     * NO_LAYOUT_RES and NO_ID share the value -1 but mark different things: a missing layout
     * resource and a missing view id.
     */
    companion object {
        /**
         * Code to identify NO LAYOUT view_holder condition for [layout]
         */
        const val NO_LAYOUT_RES = -1

        /**
         * Code to identify a missing view id
         */
        const val NO_ID = -1
    }

    /**
     * This defaults to null, so callers must handle a component that supplies no common
     * attributes.
     */
    val common: CommonAttributes? get() = null

    /**
     * Column number by which the items need to be grouped by in the single RecyclerView for the time being.
     * This number can also be reset during processing.
     */
    var column: Int

    /**
     * Relative sort value of this component as provided which is used to help order it in all its neighbouring
     * sibling components
     */
    var sort: Long

    /**
     * Component ID in String that has to be unique
     */
    var id: String

    /**
     * Custom View Code
     *
     * This code is expected to be the view associated with this Component Implementation
     */
    val viewClass: KClass<*>? get() = null

    /**
     * Component Id Code
     *
     * Some Components may need to be identifiable by having a [View#getId]
     */
    val viewId: Int? get() = null

    /**
     * returns the layout res that corresponds to the global xml resource for this Component Implementation
     *
     * @see [NO_LAYOUT_RES]
     *
     */
    val layout: Int

    /**
     * Identity uses the id alone, so a component whose content changed but kept its id is still
     * the same element.
     */
    fun isSameDisplayElement(other: Component): Boolean = id == other.id

    /**
     * The class check comes first, so components of different classes never count as equal
     * content, whatever their equals says. Otherwise it relies on the implementation's equals.
     */
    fun isSameContent(component: Component): Boolean = component::class == this::class && this == component

    /**
     * A component is renderable when it supplies a layout resource, a view class, or both.
     */
    fun isValid() = layout != NO_LAYOUT_RES || viewClass != null

    fun isSameViewType(component: Component): Boolean {
        // The NO_LAYOUT_RES guard stops two components that both lack a layout from matching on
        // the shared value -1.
        val isSameLayout = layout != NO_LAYOUT_RES && layout == component.layout
        // The null check stops two components that both lack a view class from matching on null.
        val isClassSame = viewClass != null && viewClass == component.viewClass


        // A match on either layout or view class is enough, so a shared layout counts as the same
        // view type even when the view classes differ.
        return isSameLayout || isClassSame
    }

}
