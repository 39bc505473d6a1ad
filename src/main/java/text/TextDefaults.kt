package text

import androidx.compose.ui.text.style.TextAlign

/** Text block defaults of the hero layouts: landscape text starts at the edge, portrait text is centred. */
enum class TextDefaults(val textAlign: TextAlign) {
    Landscape(TextAlign.Start),
    Portrait(TextAlign.Center),
}
