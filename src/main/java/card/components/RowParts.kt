package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/** The three row heights of RowComponent. */
enum class RowSize { SMALL, MEDIUM, LARGE }

/** One text line of a row: the text, its spoken description and an optional icon beside it. */
data class RowTextContent(
    val text: AnnotatedString?,
    val contentDescription: String? = null,
    val icon: (@Composable (Modifier) -> Unit)? = null,
)

/** The colours RowComponent reads are RowComponentDefaults' RowComponentColors. */
typealias RowColors = RowComponentColors

val RowComponentColors.overlineColor: Color get() = overlineRowTextItemColor
val RowComponentColors.titleColor: Color get() = titleRowTextItemColor
val RowComponentColors.subtitleColor: Color get() = subtitleRowTextItemColor
val RowComponentColors.bodyColor: Color get() = bodyRowTextItemColor
