package app.ui.model

/** Extra presentation flags of a button. */
data class ButtonAttributes(val emphasized: Boolean = true)
