/*
 * Shows one centred line of HEADING1 text for a failure state, across the full width of its
 * parent.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import card.components.StyledText
import card.components.TypographyStyle

@Composable
fun FailStateComponent(
    modifier: Modifier = Modifier,
    testTextString: String? = "Fail State Component Preview"
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null testTextString becomes an empty string for both the visible text and its content
        // description. Without an argument, the default preview message is shown.
        StyledText(
            text = AnnotatedString(testTextString ?: ""),
            textContentDescription = testTextString ?: "",
            config = TypographyStyle.HEADING1,
            applySemantics = true
        )
    }
}
