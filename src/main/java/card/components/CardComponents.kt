/*
 * Builds Material3 card composables on one base layout. CardComponent wraps a full-width Card and
 * stacks an optional notification bar, header, content and footer, in that order. When a
 * contentDescription is given, the card merges descendant semantics under that description.
 * CardImageTopComponent and CardTitleComponent pass their own layouts as the content lambda, and
 * their texts clear their own semantics in that case, so only the description is announced.
 * getCardShape and getCardColors supply the shape and surface colors the cards share.
 * TouchTargetWrapperCardImageTopBackground overlays a colored box of a given size in the top-end
 * corner.
 */
package card.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.components.NotificationBarComponent
import app.components.NotificationBarData
import app.theme.runway.AppTheme
import card.actions.CardAction
import card.tokens.BorderTokens
import card.tokens.CardImageTokens
import design.R
import design.tokens.ComponentSizeTokens
import design.tokens.RadiusTokens
import design.tokens.SpacingTokens
import ui.image.ImageItem
import ui.image.withComponentTag

/**
 * Preview data for a card without a notification bar; the bar is given as a lambda that returns
 * null.
 */
private val noNotificationBar = CardPreviewData(notificationBar = { null })

/**
 * Preview data whose notification bar lambda builds an error bar with the error icon, no header
 * argument, a fixed message and the theme's error bar style.
 */
private val errorNotificationBar = CardPreviewData(
    notificationBar = {
        NotificationBarData(
            R.drawable.ic_error,
            null,
            AnnotatedString("Example error notification bar without header"),
            AppTheme.notificationBarStyles.error,
        )
    },
)

/**
 * Same as noNotificationBar, but with the header flag set.
 */
private val noNotificationBarWithHeader = CardPreviewData(notificationBar = { null }, header = true)

private val errorNotificationBarWithHeader = CardPreviewData(
    notificationBar = {
        NotificationBarData(
            R.drawable.ic_error,
            null,
            AnnotatedString("Example error notification bar with header"),
            AppTheme.notificationBarStyles.error,
        )
    },
    header = true,
)

/**
 * Preview data with two identical plane-tail icon items and no notification bar.
 */
private val withIcons = CardPreviewData(
    notificationBar = { null },
    icons = listOf(
        ImageItem(iconName = "runway_icon_system_plane_tail"),
        ImageItem(iconName = "runway_icon_system_plane_tail"),
    ),
)

/**
 * Three content lambdas that ignore both arguments and emit nothing.
 */
private val previewCardContents: List<@Composable (Boolean, Modifier) -> Unit> = listOf(
    { _, _ -> },
    { _, _ -> },
    { _, _ -> },
)

/**
 * Base card: the caller's modifier comes first in the chain, then full width, the component tag
 * and, only when contentDescription is non-null, a merging semantics node. The surface picks the
 * colors through getCardColors. The shape defaults to getCardShape. A border is drawn only when
 * showBorder is true.
 */
@Composable
fun CardComponent(
    notificationBar: NotificationBarData?,
    modifier: Modifier = Modifier,
    surface: CardSurface = CardSurface.Primary,
    contentDescription: String? = null,
    shape: RoundedCornerShape = getCardShape(),
    showBorder: Boolean = false,
    header: (@Composable ColumnScope.(Modifier) -> Unit)? = null,
    footer: (@Composable ColumnScope.(Modifier) -> Unit)? = null,
    content: @Composable (Boolean, Modifier) -> Unit,
) {
    // object {}::class is an anonymous class declared inside this function, so the tag identifies
    // this composable apart from the wrappers that tag their own modifiers.
    val cardModifier = modifier
        .fillMaxWidth()
        .withComponentTag(object {}::class)
        .then(
            if (contentDescription != null) {
                // mergeDescendants folds the children's semantics into this node, so screen
                // readers treat the whole card as one element read with this description.
                Modifier.semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
            } else {
                Modifier
            },
        )
    // A null border tells Card to draw none; the stroke uses the shared border width and the
    // subtle border color.
    val border = if (showBorder) BorderStroke(BorderTokens.width, AppTheme.colors.border.subtle) else null
    Card(
        modifier = cardModifier,
        shape = shape,
        colors = getCardColors(surface),
        border = border,
    ) {
        // The bar gets the same contentDescription == null flag that the content lambda receives,
        // and it gets the card shape with its bottom corners set to zero so it sits flush on the
        // content below.
        if (notificationBar != null) {
            // Only the top corners stay rounded above the card content
            NotificationBarComponent(
                notificationBar,
                contentDescription == null,
                Modifier,
                true,
                shape.copy(bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)),
            )
        }
        // Header and footer run in the Card's ColumnScope with a full-width modifier, so the
        // vertical order is notification bar, header, content, footer.
        header?.invoke(this, Modifier.fillMaxWidth())
        // The content only exposes its own semantics when the card has no description
        content(contentDescription == null, Modifier)
        footer?.invoke(this, Modifier.fillMaxWidth())
    }
}

/**
 * Clickable card with an image on top and text plus an optional footer below, laid out in a
 * ConstraintLayout inside CardComponent. Optional overlays on the image are topStartContent at the
 * top start, button actions at the top end and a logo at the bottom end.
 */
@Composable
fun CardImageTopComponent(
    notificationBar: NotificationBarData?,
    image: ImageItem,
    imageHeight: Dp?,
    title: AnnotatedString,
    subtitle: AnnotatedString?,
    onClick: () -> Unit,
    verticalPadding: Dp,
    footerSpacing: Dp,
    modifier: Modifier = Modifier,
    actions: List<CardAction>? = null,
    logo: ImageItem? = null,
    showClickIndication: Boolean = true,
    contentDescription: String? = null,
    footer: (@Composable () -> Unit)? = null,
    topStartContent: (@Composable (Modifier) -> Unit)? = null,
    subtitleSpacing: Dp? = null,
    footerBottomMargin: Dp? = null,
) {
    // Only Button actions are drawn over the image, but every action in the list still becomes an
    // accessibility custom action below.
    val buttonActions = actions?.filterIsInstance<CardAction.Button>()
    // Clipping comes before clickable, so the press indication is clipped to the card's rounded
    // shape.
    val cardModifier = modifier
        .clip(getCardShape())
        .withComponentTag(object {}::class)
        .then(
            if (showClickIndication) {
                Modifier.clickable(onClick = onClick)
            } else {
                // indication = null removes the visual press feedback; this clickable overload
                // also takes an interaction source, which remember keeps across recompositions.
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                )
            },
        )
        .semantics {
            // Card actions stay reachable for accessibility services
            if (!actions.isNullOrEmpty()) {
                // The list gets one entry per action. A Button with a null label gets an empty
                // label; running it calls onClick and returns true to report it handled. Any other
                // action type gets an empty-labeled entry that returns false.
                customActions = actions.map { action ->
                    if (action is CardAction.Button) {
                        CustomAccessibilityAction(action.label ?: "") {
                            action.onClick()
                            true
                        }
                    } else {
                        CustomAccessibilityAction("") { false }
                    }
                }
            }
        }
    // Surface and border keep the CardComponent defaults (Primary, no border). The description is
    // forwarded so the card merges and announces it.
    CardComponent(
        notificationBar = notificationBar,
        modifier = cardModifier,
        contentDescription = contentDescription,
    ) { _, contentModifier ->
        ConstraintLayout(
            modifier = contentModifier
                .fillMaxHeight()
                .padding(bottom = verticalPadding),
        ) {
            // The text column links its bottom to footerRef.top even when there is no footer, and
            // verticalBias 0 keeps the text pinned just under the image.
            val (imageRef, textRef, footerRef) = createRefs()
            // The image box has a fixed height only when imageHeight is given; otherwise its
            // height comes from the image content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (imageHeight != null) Modifier.height(imageHeight) else Modifier)
                    .constrainAs(imageRef) {
                        linkTo(start = parent.start, end = parent.end)
                        top.linkTo(parent.top)
                    },
            ) {
                // The image takes the card shape with square bottom corners so it matches the
                // card's rounded top. Crop fills the box and may cut the edges.
                ImageComponent(
                    image.copy(
                        shape = getCardShape().copy(
                            bottomStart = CornerSize(0.dp),
                            bottomEnd = CornerSize(0.dp),
                        ),
                    ),
                    Modifier.fillMaxSize(),
                    ContentScale.Crop,
                )
                // The compact padding is used only for an explicit height below smallImageHeight;
                // a null height counts as large and gets the regular padding.
                if (topStartContent != null) {
                    topStartContent(
                        Modifier
                            .align(Alignment.TopStart)
                            .then(
                                if (imageHeight != null && imageHeight < ComponentSizeTokens.smallImageHeight) {
                                    Modifier.padding(
                                        start = CardImageTokens.compactPadding,
                                        top = CardImageTokens.compactPadding,
                                    )
                                } else {
                                    Modifier.padding(start = CardImageTokens.padding, top = CardImageTokens.padding)
                                },
                            ),
                    )
                }
                // Button actions sit in a row at the top end, spaced by actionSpacing, with the
                // same compact-or-regular padding rule as the top-start content.
                if (!buttonActions.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .then(
                                if (imageHeight != null && imageHeight < ComponentSizeTokens.smallImageHeight) {
                                    Modifier.padding(
                                        end = CardImageTokens.compactPadding,
                                        top = CardImageTokens.compactPadding,
                                    )
                                } else {
                                    Modifier.padding(end = CardImageTokens.padding, top = CardImageTokens.padding)
                                },
                            ),
                        horizontalArrangement = Arrangement.spacedBy(CardImageTokens.actionSpacing),
                    ) {
                        // Each action draws its own content.
                        for (action in buttonActions) {
                            action.content(Modifier)
                        }
                    }
                }
                // The logo gets its own rounded corners and a fixed height, and is inset from the
                // bottom-end corner of the image.
                if (logo != null) {
                    ImageComponent(
                        logo.copy(shape = RoundedCornerShape(CardImageTokens.logoCornerRadius)),
                        Modifier
                            .padding(bottom = CardImageTokens.padding, end = CardImageTokens.padding)
                            .height(CardImageTokens.logoHeight)
                            .align(Alignment.BottomEnd),
                    )
                }
            }
            // The text column spans the width between the parent edges with medium margins. If a
            // link target is gone, the smaller xxSmall margins apply instead.
            Column(
                modifier = Modifier.constrainAs(textRef) {
                    // fillToConstraints makes the width equal the space between the two margins,
                    // so long titles ellipsize instead of widening the layout.
                    width = Dimension.fillToConstraints
                    linkTo(
                        start = parent.start,
                        top = imageRef.bottom,
                        end = parent.end,
                        bottom = footerRef.top,
                        startMargin = SpacingTokens.medium,
                        endMargin = SpacingTokens.medium,
                        startGoneMargin = SpacingTokens.xxSmall,
                        endGoneMargin = SpacingTokens.xxSmall,
                        verticalBias = 0f,
                    )
                },
            ) {
                // verticalPadding is used twice: as the gap above the title here and as the bottom
                // padding of the whole layout.
                Spacer(Modifier.height(verticalPadding))
                // With a contentDescription set, clearAndSetSemantics with an empty block hides
                // this text from accessibility, so the card description is not read twice.
                Text(
                    text = title,
                    modifier = Modifier.then(
                        if (contentDescription != null) Modifier.clearAndSetSemantics { } else Modifier,
                    ),
                    color = AppTheme.colors.text.primary,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.titleMedium,
                )
                if (subtitle != null) {
                    // subtitleSpacing adds to the fixed small top padding, so passing 4.dp gives
                    // 4.dp plus SpacingTokens.small between title and subtitle.
                    if (subtitleSpacing != null) {
                        Spacer(Modifier.height(subtitleSpacing))
                    }
                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .padding(top = SpacingTokens.small)
                            .then(if (contentDescription != null) Modifier.clearAndSetSemantics { } else Modifier),
                        color = AppTheme.colors.text.secondary,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.bodyMedium,
                    )
                }
            }
            // The footer is added only when given. It spans the width between medium margins and
            // is anchored to the bottom of the layout.
            if (footer != null) {
                // A null footerBottomMargin means the footer sits directly on the layout's bottom
                // edge, inside the verticalPadding bottom padding.
                val footerMargin = footerBottomMargin ?: 0.dp
                Column(
                    modifier = Modifier
                        .constrainAs(footerRef) {
                            width = Dimension.fillToConstraints
                            linkTo(
                                start = parent.start,
                                end = parent.end,
                                startMargin = SpacingTokens.medium,
                                endMargin = SpacingTokens.medium,
                            )
                            bottom.linkTo(parent.bottom, footerMargin)
                        }
                        .then(if (contentDescription != null) Modifier.clearAndSetSemantics { } else Modifier),
                ) {
                    // footerSpacing separates the footer from whatever sits above it in its
                    // column.
                    Spacer(Modifier.height(footerSpacing))
                    footer()
                }
            }
        }
    }
}

/**
 * Centered title card: an optional full-width cropped image, then an optional title and subtitle,
 * all inside medium padding. If title, subtitle and image are all null, only the padded empty
 * column remains.
 */
@Composable
fun CardTitleComponent(
    title: AnnotatedString?,
    modifier: Modifier = Modifier,
    image: ImageItem? = null,
    subtitle: AnnotatedString? = null,
    contentDescription: String? = null,
) {
    // Title and subtitle are hidden from accessibility when the card's contentDescription is
    // given, so only that description is announced.
    CardComponent(
        notificationBar = null,
        modifier = modifier.withComponentTag(object {}::class),
        contentDescription = contentDescription,
    ) { _, contentModifier ->
        Column(
            modifier = contentModifier.padding(SpacingTokens.medium),
        ) {
            // The image gets a medium gap below it before any text.
            if (image != null) {
                ImageComponent(
                    image,
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = SpacingTokens.medium),
                    ContentScale.Crop,
                )
            }
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier
                        .then(if (contentDescription != null) Modifier.clearAndSetSemantics { } else Modifier)
                        .fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.titleMedium,
                )
            }
            // The subtitle uses bodyLarge with the primary text color and an xSmall gap above it.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .then(if (contentDescription != null) Modifier.clearAndSetSemantics { } else Modifier)
                        .padding(top = SpacingTokens.xSmall)
                        .fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyLarge,
                )
            }
        }
    }
}

// Wrapper to show the touch target area over the card image top background
@Composable
fun TouchTargetWrapperCardImageTopBackground(
    touchTargetSize: TouchTargetSize,
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit,
) {
    // The outer box fills the parent. The caller's modifier goes to the inner box, so caller
    // changes affect only the marked area.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The inner box is sized exactly to the touch target, placed at the top end, and filled
        // with a translucent color so the area shows over the image.
        Box(
            modifier = modifier
                .align(Alignment.TopEnd)
                .size(width = touchTargetSize.width, height = touchTargetSize.height)
                .background(Color(0x80FF0000)),
        ) {
            // The content is centered in the touch target area.
            content(Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Returns a new shape on each call, rounded on all corners by RadiusTokens.large. Callers copy it
 * to square off individual corners.
 */
fun getCardShape(): RoundedCornerShape = RoundedCornerShape(RadiusTokens.large)

/**
 * The disabled container color equals the enabled one for each surface, so disabling a card does
 * not change its background.
 */
@Composable
fun getCardColors(surface: CardSurface): CardColors = when (surface) {
    CardSurface.Primary -> CardDefaults.cardColors(
        containerColor = AppTheme.colors.surface.primary,
        disabledContainerColor = AppTheme.colors.surface.primary,
    )
    CardSurface.Secondary -> CardDefaults.cardColors(
        containerColor = AppTheme.colors.surface.secondary,
        disabledContainerColor = AppTheme.colors.surface.secondary,
    )
}
