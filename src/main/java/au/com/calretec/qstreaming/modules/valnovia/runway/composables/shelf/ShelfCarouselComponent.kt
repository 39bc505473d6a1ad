/*
 * Renders a shelf as an optional header row followed by a horizontal carousel of its items. The
 * header appears only when the title, subtitle or CTA label is set, and the carousel below always
 * appears. Each shelf item is turned into a composable lambda that takes its modifier from the
 * carousel. Item clicks report the item's uid, CTA clicks report the shelf's uid, and paging
 * callbacks pass through unchanged.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.shelf

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfItemModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfModel
import au.com.calretec.qstreaming.modules.valnovia.runway.utils.paddingWithDisplayCutout
import au.com.calretec.qstreaming.modules.valnovia.runway.utils.getContentPaddingValues
import card.components.ButtonEmphasis
import card.components.ChipActionComponent
import carousel.CarouselStandardComponent
import design.tokens.PaddingTokens
import app.theme.runway.AppTheme

private const val SHELF_CAROUSEL_MAX_ITEMS = 16

@Composable
fun ShelfCarouselComponent(
    shelf: ShelfModel,
    modifier: Modifier = Modifier,
    onCtaClick: (String) -> Unit = {},
    onShelfItemClicked: (String) -> Unit = {},
    onPreviousPage: () -> Unit = {},
    onNextPage: () -> Unit = {}
) {
    Column(
        modifier.wrapContentHeight(),
    ) {

        // The header and its trailing spacer are emitted only if at least one of these three
        // fields is non-null; when all are null the carousel sits at the top of the column.
        val hasHeader = shelf.sectionTitle != null
                || shelf.sectionSubtitle != null
                || shelf.ctaLabel != null

        if (hasHeader) {
            // SpaceBetween puts the text column at the start and the chip at the end; a header
            // holding only the chip has one child, which SpaceBetween places at the start.
            Row(
                Modifier
                    .fillMaxWidth()
                    .paddingWithDisplayCutout(
                        fallbackStartPadding = CalretecIfeShelfCarouselComponent.shelfStartPadding,
                        fallbackEndPadding = CalretecIfeShelfCarouselComponent.shelfEndPadding
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (
                    shelf.sectionTitle != null
                    || shelf.sectionSubtitle != null
                ) {
                    Column {
                        if (shelf.sectionTitle != null) {
                            Text(
                                AnnotatedString(shelf.sectionTitle),
                                style = AppTheme.typography.title,
                                color = AppTheme.colors.text.primary
                            )
                        }
                        if (shelf.sectionSubtitle != null) {
                            Text(
                                AnnotatedString(shelf.sectionSubtitle),
                                style = AppTheme.typography.subtitle,
                                color = AppTheme.colors.text.secondary
                            )
                        }
                    }
                    // This spacer lives inside the text branch, so a chip-only header gets no
                    // leading gap.
                    Spacer(Modifier.width(PaddingTokens.paddingValue1))
                }
                if (shelf.ctaLabel != null) {
                    // The label is resolved with stringResource, so ctaLabel must be a string
                    // resource id; the chip reports the shelf's uid, not an item's.
                    ChipActionComponent(
                        AnnotatedString(stringResource(shelf.ctaLabel)),
                        true,
                        onChipSelected = { onCtaClick(shelf.uid) },
                        ButtonEmphasis.PRIMARY
                    )
                }
            }
            // This gap separates the header from the carousel and is added only when a header was
            // drawn.
            Spacer(Modifier.height(PaddingTokens.paddingValue7))
        }

        // The content list holds one lambda per shelf item, in shelf order.
        CarouselStandardComponent(
            padding = getContentPaddingValues(CalretecIfeShelfCarouselComponent.shelfStartPadding, CalretecIfeShelfCarouselComponent.shelfEndPadding),
            modifier = Modifier.fillMaxWidth(),
            width = CalretecIfeShelfCarouselComponent.carouselItemHeight,
            height = CalretecIfeShelfCarouselComponent.carouselItemWidth,
            alignment = CalretecIfeShelfCarouselComponent.carouselItemSpacing,
            onPrevious = onPreviousPage,
            onNext = onNextPage,
            content = shelf.shelfItems.map { shelfItem: ShelfItemModel ->
                @Composable { itemModifier: Modifier ->
                    if (shelfItem.imageUrl != null) {
                        // An item with a null imageUrl still takes an entry in the content list
                        // but emits nothing, so it has no clickable area.
                        ShelfCarouselItemComponent(
                            shelfItem,
                            modifier = itemModifier
                                .clickable {
                                    // Reports the clicked item's own uid, which differs from the
                                    // shelf uid sent by the CTA.
                                    onShelfItemClicked(shelfItem.uid)
                                }
                        )
                    }
                }
            }
        )

    }
}

@Composable
private fun ShelfCarouselComponentPreview(
    model: ShelfModel
) {
    // Uses the default modifier and no-op callbacks, so clicks and paging do nothing in the
    // preview.
    ShelfCarouselComponent(model)
}
