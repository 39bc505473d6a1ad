/*
 * Draws one scrolling screen with three headed text sections filled from parameters, a heading
 * that shows the PA state, and two rows of buttons. All of the content sits in a single LazyColumn
 * item inside the theme and scaffold, so the whole block scrolls as one unit. The screen keeps no
 * state of its own. Each shown value and each button action comes from the caller, so the caller
 * must pass new values for the screen to change.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import components.StyledText
import card.components.TypographyStyle
import components.scaffoldContent
import design.tokens.PaddingTokens
import theme.RunwayTheme

/**
 * Every parameter has a default, so the screen can be composed with no arguments; the three text
 * parameters share the same placeholder string.
 */
@Composable
fun ValnoviaScreen(modifier: Modifier = Modifier,
                 apiInfo: String = "Hello from Valnovia Activity",
                 ageRatings: String = "Hello from Valnovia Activity",
                 languages: String = "Hello from Valnovia Activity",
                 paValue: Boolean = false,
                 onVideoButtonClicked: () -> Unit = {},
                 onAudioButtonClicked: () -> Unit = {},
                 onSearchButtonClicked: () -> Unit = {},
                 onMovingMapButtonClicked: () -> Unit = {}) {

    RunwayTheme {

        // The caller's modifier goes to the scaffold, not the list. The list always fills the
        // space it gets and takes the scaffold's padding as its contentPadding.
        scaffoldContent(
            modifier = modifier
        ) { contentPadding ->

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.Top
            ) {
                // Everything is one item, so sections added below also compose together rather
                // than lazily one by one.
                item {
                    StyledText(
                        annotatedString = AnnotatedString("API Info"),
                        contentDescription = "API Info",
                        style = TypographyStyle.HEADING1,
                        textAlign = true
                    )
                    // The value itself is the accessibility description. An empty apiInfo gives
                    // both an empty text and an empty description; the same holds for ageRatings
                    // and languages below.
                    StyledText(
                        annotatedString = AnnotatedString(apiInfo),
                        contentDescription = apiInfo,
                        style = TypographyStyle.BODY1,
                        textAlign = true
                    )
                    Spacer(modifier = Modifier.height(PaddingTokens.paddingValue5))

                    StyledText(
                        annotatedString = AnnotatedString("Age Ratings"),
                        contentDescription = "Age Ratings",
                        style = TypographyStyle.HEADING1,
                        textAlign = true
                    )
                    StyledText(
                        annotatedString = AnnotatedString(ageRatings),
                        contentDescription = ageRatings,
                        style = TypographyStyle.BODY1,
                        textAlign = true
                    )

                    Spacer(modifier = Modifier.height(PaddingTokens.paddingValue5))

                    StyledText(
                        annotatedString = AnnotatedString("Languages"),
                        contentDescription = "Languages",
                        style = TypographyStyle.HEADING1,
                        textAlign = true
                    )
                    StyledText(
                        annotatedString = AnnotatedString(languages),
                        contentDescription = languages,
                        style = TypographyStyle.BODY1,
                        textAlign = true
                    )

                    Spacer(modifier = Modifier.height(PaddingTokens.paddingValue5))

                    // With paValue true the heading reads "PA State - On" and with false "PA State
                    // - Off". The description drops the hyphen, as in "PA State On".
                    val paStateText = if (paValue) "On" else "Off"

                    StyledText(
                        annotatedString = AnnotatedString("PA State - $paStateText"),
                        contentDescription = "PA State $paStateText",
                        style = TypographyStyle.HEADING1,
                        textAlign = true
                    )

                    Spacer(modifier = Modifier.height(PaddingTokens.paddingValue7))

                    // Each button in this row has weight 1f, so the two share the row's width
                    // equally and leave no free space for SpaceBetween to spread.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween, // Space between columns
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The click handler calls the caller's callback each time the button is
                        // pressed; the default callback does nothing.
                        Button(onClick = { onVideoButtonClicked() },
                            modifier = Modifier.weight(1f)) {
                            Text(text = "Video")
                        }

                        // This spacer sets only a height, so it takes no width between the
                        // buttons. Its height does count toward the row's height.
                        Spacer(modifier = Modifier.height(PaddingTokens.paddingValue7))

                        Button(onClick = { onAudioButtonClicked() },
                            modifier = Modifier.weight(1f)) {
                            Text(text = "Audio")
                        }
                    }

                    Spacer(modifier = Modifier.height(PaddingTokens.paddingValue7))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween, // Space between columns
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // This row follows the same layout as the Video and Audio row, with Search
                        // and Moving Map in place of Video and Audio.
                        Button(onClick = { onSearchButtonClicked() },
                            modifier = Modifier.weight(1f)) {
                            Text(text = "Search")
                        }

                        // As in the first row, this height-only spacer adds no gap between Search
                        // and Moving Map.
                        Spacer(modifier = Modifier.height(PaddingTokens.paddingValue7))

                        Button(onClick = { onMovingMapButtonClicked() },
                            modifier = Modifier.weight(1f)) {
                            Text(text = "Moving Map")
                        }
                    }
                }
            }
        }
    }
}
