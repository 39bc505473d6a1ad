/*
 * Compose pieces for the connection and help screens: a rounded pill that shows the connection
 * state, a section heading that accessibility services see as a single heading node, and a help
 * row that can stack such a heading over caller content. The pill takes its icon, tint and label
 * from extension properties on ScreenState, so any state those mappings handle renders here
 * without changes. IfeHelpRow builds its header through SectionHeader, so both use the same
 * heading semantics.
 */
package app.ife

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import card.components.ImageItemComponent
import card.components.ImageSize
import card.components.TypographyStyle
import ui.image.ImageItem
import card.components.StyledText
import theme.AppColors
import design.tokens.PaddingTokens
import ife.connection.IfeConnectionViewModel
import app.ui.connection.statusColor
import app.ui.connection.statusIconRes
import app.ui.connection.statusLabelRes

/**
 * Fills all the space it is given and centres the pill in it, with bottom padding that shifts the
 * pill slightly above the true centre.
 */
@Composable
fun ConnectionStatePill(screenState: IfeConnectionViewModel.ScreenState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = PaddingTokens.paddingValue12),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The clip comes before the background, which gives the pill its round ends; the end
        // padding uses a different token from the other three sides.
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(AppColors.pillBackground)
                .padding(
                    start = PaddingTokens.pillPadding,
                    top = PaddingTokens.pillPadding,
                    end = PaddingTokens.paddingValue5,
                    bottom = PaddingTokens.pillPadding,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ImageItemComponent(
                ImageItem(
                    assetDrawableId = screenState.statusIconRes,
                    tintColor = colorResource(screenState.statusColor),
                ), size = ImageSize.XXSMALL,
            )
            Spacer(modifier = Modifier.width(PaddingTokens.paddingValue5))
            // The label resource is resolved twice, once wrapped as styled text and once as a
            // plain string passed as the second argument.
            StyledText(
                AnnotatedString(stringResource(screenState.statusLabelRes)),
                stringResource(screenState.statusLabelRes),
                TypographyStyle.BODY1,
                true,
            )
        }
    }
}

@Composable
fun SectionHeader(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    contentDescription: String = title.text,
) {
    // Merging descendants folds the Text into this node, so a screen reader meets one item, marked
    // as a heading and described by contentDescription.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                this.contentDescription = contentDescription
                heading()
            },
        verticalArrangement = Arrangement.spacedBy(PaddingTokens.sectionHeaderSpacing),
    ) {
        Text(
            text = title,
            color = AppColors.headingText,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

@Composable
fun IfeHelpRow(
    modifier: Modifier = Modifier,
    title: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The modifier parameter reaches only the Spacer, not this Column.
    Column {
        // With a null title neither the header nor the spacer is emitted, and the content starts
        // at the top.
        if (title != null) {
            SectionHeader(
                title = AnnotatedString(title),
                contentDescription = title,
            )
            Spacer(modifier = modifier.height(PaddingTokens.paddingValue7))
        }
        content()
    }
}
