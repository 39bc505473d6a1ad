/*
 * Holds the values for one chip action preview: heading, emphasis, optional widgets, the chevron
 * flag and the pressed flag.
 */
package card.components

import ui.image.ImageItem

internal data class ChipActionComponentPreviewData(
    val heading: String,
    val chipActionOnSurface: ButtonEmphasis,
    val leadingWidget: ImageItem?,
    val trailingWidget: ImageItem?,
    val showTrailingChevron: Boolean,
    val isPressed: Boolean,
)
