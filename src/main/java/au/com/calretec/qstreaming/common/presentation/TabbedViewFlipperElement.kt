package au.com.calretec.qstreaming.common.presentation

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component

/**
 * Use [TabbedViewFlipperElement] to present a series of tabbed ViewFlipper elements
 *
 * @param tabbedElementList       This is a list of tabbed elements each with its own tab title.
 * @param tabsMargineLeft         Horizontal dimension of margin on the left side of the container tab elements, in the form of a dimension resource id.
 * @param tabsMarginTop           Vertical dimension of margin on the top of the container tab elements, in the form of a dimension resource id.
 * @param tabsMarginRight         Horizontal dimension of margin on the right side of the container tab elements, in the form of a dimension resource id.
 * @param tabsMarginBottom        Vertical dimension of margin on the bottom of the container tab elements, in the form of a dimension resource id.
 * @param tabLayoutMode           [TabLayoutMode] Mode of the tab layout. Defaults to [TabLayoutMode.MODE_AUTO]
 * @param id                      Unique ID of this element
 * @param column                  Position in the grid for this element (column)
 * @param sort                    Order position for this Element (row)
 */
data class TabbedViewFlipperElement(val tabbedElementList: List<TabbedElement> = listOf(),
                                    val selectedIndicatorColor: Int? = null,
                                    val dividerColor: Int? = null,
                                    val tabsMargineLeft: Int = R.dimen.raw_zero,
                                    val tabsMarginTop: Int = R.dimen.raw_zero,
                                    val tabsMarginRight: Int = R.dimen.raw_zero,
                                    val tabsMarginBottom: Int = R.dimen.raw_zero,
                                    val tabsHeight: Int? = null,
                                    val enableFlipGuesture: Boolean = false,
                                    val tabLayoutMode: TabLayoutMode = TabLayoutMode.MODE_AUTO,
                                    override var sort: Long = 0L,
                                    override var id: String = TabbedViewFlipperElement::class.java.name,
                                    override var column: Int = 0) : Component {
  /**
   * Relies on the data-class equals, so any difference in tabs, colours, margins, height, gesture
   * flag, mode, sort, id or column counts as changed content. Tab lists compare TabbedElement
   * values, which compare their element and tabSelectedEvent through equals.
   */
  override fun isSameContent(element: Component): Boolean {
    return element is TabbedViewFlipperElement && this == element
  }

  /**
   * Fixed per class, so every instance reports the same layout resource whatever its tab list
   * holds, including an empty one.
   */
  override val layout: Int = R.layout.element_tabbed_view_flipper
}
