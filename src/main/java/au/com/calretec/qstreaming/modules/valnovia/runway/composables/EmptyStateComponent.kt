/*
 * Shows a single centred message in heading style, stretched across the available width.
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

/**
 * A caller that passes null explicitly gets an empty heading instead of the default text.
 */
@Composable
fun EmptyStateComponent(modifier: Modifier = Modifier, text: String? = "Nothing to see here...") {
    // fillMaxWidth is applied after the caller's modifier, so the column always fills the width
    // whatever the caller passes.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null text becomes "" in both arguments.
        StyledText(AnnotatedString(text ?: ""), text ?: "", TypographyStyle.HEADING1, true)
    }
}
