/*
 * Builds a search screen: a text field above a results area that follows a UI state supplied by
 * the caller. ValnoviaSearchScreen holds the query text itself and reports every change through
 * onQueryChanged. It never reads the query back from searchState, so the caller must turn those
 * changes into new states. ValnoviaSearchContent switches on that state to show loading, failure
 * or success views. In the success view each result is a triple whose first element goes to the
 * audio or video click callback, whose second is the image URL and whose third picks the item's
 * view.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import app.theme.runway.RunwayTheme

import card.components.gridComponent
import card.components.ListSpacing
import card.components.ScaffoldComponent
import card.components.StyledText
import card.components.TextFieldComponent
import card.components.TypographyStyle

import au.com.calretec.qstreaming.modules.valnovia.runway.composables.AudioPosterComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.EmptyStateComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.FailStateComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.LoadingStateComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.shelf.ShelfCarouselItemComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaSearchUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfItemModel

@Composable
fun ValnoviaSearchContent(
    searchState: ValnoviaSearchUIState,
    modifier: Modifier = Modifier,
    onVideoClicked: (String) -> Unit = {},
    onAudioClicked: (String) -> Unit = {}
) {
    when (searchState) {
        ValnoviaSearchUIState.Loading -> LoadingStateComponent()
        is ValnoviaSearchUIState.Fail -> FailStateComponent(testTextString = searchState.error.message)
        is ValnoviaSearchUIState.Success -> {
            // The whole result block sits in one item, so the LazyColumn scrolls it as a single
            // unit and composes all results together.
            LazyColumn(modifier.fillMaxSize()) {
                item {
                    val searchResult = searchState.content

                    // An empty Success list shows the empty-state view, so neither the count
                    // heading nor the grid appears.
                    if (searchResult.isEmpty()) {
                        EmptyStateComponent()
                    } else {
                        // The same text is passed twice, once as an AnnotatedString and once as a
                        // plain String; with 7 results both read "Result count: 7".
                        StyledText(
                            AnnotatedString("Result count: ${searchResult.size}"),
                            "Result count: ${searchResult.size}",
                            TypographyStyle.SUBHEADING1,
                            applySemantics = true
                        )

                        // Results are laid out three per row
                        gridComponent(searchResult.map {
                            // Each result becomes a composable lambda, and the list keeps the
                            // order of searchResult.
                            @Composable {
                                when (it.third) {
                                    is ContentType.Audio -> {
                                        AudioPosterComponent(
                                            imageUrl = it.second,
                                            modifier = Modifier.clickable {
                                                onAudioClicked(it.first)
                                            }
                                        )
                                    }

                                    is ContentType.Video -> {
                                        // The first element fills both of the first two
                                        // ShelfItemModel arguments, followed by the image URL and
                                        // the content type.
                                        ShelfCarouselItemComponent(
                                            ShelfItemModel(
                                                it.first,
                                                it.first,
                                                it.second,
                                                it.third
                                            ),
                                            modifier = Modifier.clickable {
                                                // Video taps report the same first element that
                                                // audio taps report, through a separate callback.
                                                onVideoClicked(it.first)
                                            }
                                        )
                                    }
                                }
                            }
                        }, itemsPerRow = 3, verticalSpacing = ListSpacing.LOOSE)
                    }
                }
            }
        }
    }
}

/**
 * Stateless toward search results: it only forwards the state it is given and the events it
 * receives.
 */
@Composable
fun ValnoviaSearchScreen(
    contentPadding: PaddingValues,
    searchState: ValnoviaSearchUIState,
    modifier: Modifier = Modifier,
    onSearchClose: () -> Unit = {},
    onQueryChanged: (String) -> Unit = {},
    onVideoClicked: (String) -> Unit = {},
    onAudioClicked: (String) -> Unit = {}
) {
    // remember keeps the text across recompositions. It is not rememberSaveable, so the text is
    // lost when the activity is recreated, for example on a configuration change.
    var query by remember { mutableStateOf("") }

    // Typing and clearing both pass through here, so the local text and the caller's query stay in
    // step; a clear sends "" to onQueryChanged.
    val updateQuery = { newQuery: String ->
        query = newQuery
        onQueryChanged(newQuery)
    }

    // Only the top and bottom parts of contentPadding are used; the horizontal insets are ignored.
    Column(
        modifier = modifier.padding(
            top = contentPadding.calculateTopPadding(),
            bottom = contentPadding.calculateBottomPadding()
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first onValueChange argument is discarded; only the new text is used.
        TextFieldComponent(
            "search",
            query,
            onValueChange = { _, q -> updateQuery(q) },
            label = null,
            placeholder = AnnotatedString("Search for movies, tv shows and more..."),
            errorText = null,
            supportingText = null,
            modifier = Modifier.fillMaxWidth(),
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "Search",
                    // Closes the search when the query is empty, otherwise clears it
                    modifier = Modifier.clickable {
                        // With the query "abc", the first tap clears it and reports "", and a
                        // second tap calls onSearchClose.
                        if (query.isEmpty()) {
                            onSearchClose()
                        } else {
                            updateQuery("")
                        }
                    }
                )
            }
        )

        // The screen's modifier is not passed on, so the content uses its default Modifier.
        ValnoviaSearchContent(
            searchState,
            onVideoClicked = onVideoClicked,
            onAudioClicked = onAudioClicked
        )
    }
}

/**
 * Wraps the screen in the theme and a scaffold so that contentPadding comes from the scaffold; the
 * callbacks keep their no-op defaults.
 */
@Composable
private fun ValnoviaSearchScreenPreview(state: ValnoviaSearchUIState) {
    RunwayTheme {
        ScaffoldComponent { contentPadding ->
            ValnoviaSearchScreen(contentPadding, state)
        }
    }
}
