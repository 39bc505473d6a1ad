/*
 * Describes one entertainment option row as a UI framework component: an icon and text, plus an
 * optional action icon and action, drawn with a fixed option layout.
 */
package au.com.calretec.qstreaming.home.domain

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component

/**
 * actionIcon defaults to -1 and action to null; id defaults to this class's name, so every
 * instance shares the same id unless one is given.
 */
data class EntertainmentOptionComponent(var icon: Int, var text: String, var actionIcon: Int = -1,
                                        var action: Any? = null,
                                        //Shared attributes
                                        override var common: Component.CommonAttributes? = Component.CommonAttributes(),
                                        override var layout: Int = R.layout.element_entertainment_option,
                                        override var sort: Long = 0,
                                        override var id: String = EntertainmentOptionComponent::class.java.name,
                                        override var viewId: Int? = null,
                                        override var column: Int = 0) : Component
