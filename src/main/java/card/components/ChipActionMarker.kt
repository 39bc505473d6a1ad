package card.components

/** Marker type whose class tags the chip action's modifier. */
internal class ChipActionMarker
