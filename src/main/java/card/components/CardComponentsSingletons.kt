/*
 * Holds ready-made composable lambdas that fill the slots of the card, box, media and pricing
 * components with fixed sample text, sizes and no-op click handlers. Each lambda is created once,
 * when the object initializes, so every caller gets the same instance on each recomposition. Slot
 * shapes differ: some take nothing, some take a Modifier, and some take a Boolean and a Modifier,
 * matching the slot they feed. Lambdas that use other members, such as the typed cards and the
 * media card, read them when they run, so the order of declaration does not matter. The object is
 * private, so only code in this file can reach it.
 */
package card.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import badges.BadgeComponent
import ui.image.ImageItem
import lists.ListItemEntry
import resources.Drawables
import app.theme.runway.AppTheme
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens

// Composable lambdas shared by the card components.
private object CardComponentsSingletons {
    /**
     * Plain text with no ContentBoxComponent around it, unlike the secondary content below.
     */
    val primaryCardContent = @Composable {
        Text(
            "Primary Card Content (no list or header)"
        )
    }
    /**
     * Wraps its text in a ContentBoxComponent tagged "secondaryTag"; clicking the tag does
     * nothing.
     */
    val secondaryCardContent = @Composable {
        ContentBoxComponent(
            content = {
                Text(
                    text = "Secondary Card Content"
                )
            },
            boxTagContent = "secondaryTag",
            onBoxTagClick = {}
        )
    }
    /**
     * The content lambda gets a Modifier as it, so the Spacer takes the caller's constraints and
     * then fills the full width.
     */
    val baseCardContent = @Composable {
        ContentBoxComponent(
            content = {
                Spacer(modifier = it.fillMaxWidth())
            },
            boxTagContent = "",
            onBoxTagClick = {})
    }
    /**
     * Appends a square size of componentSizeValue40 after the caller's modifier, so the caller's
     * own modifiers come earlier in the chain.
     */
    val headerBoxContent = @Composable { contentName: Boolean, modifier: Modifier ->
        BoxComponent(
            text = AnnotatedString("Header Box Title"),
            labelText = AnnotatedString("Label"),
            labelIcon = Drawables.labelIcon,
            boxStyle = BoxStyle.DEFAULT,
            modifier = modifier.size(
                height = ComponentSizeTokens.componentSizeValue40,
                width = ComponentSizeTokens.componentSizeValue40
            )
        )
    }
    val firstItemContent = @Composable { contentName: Boolean, modifier: Modifier ->
        Text(text = "First item")
    }
    /**
     * Mixes a literal 16.dp height with a token width, so only the width follows the design
     * tokens.
     */
    val firstContent = @Composable { boolean: Boolean, modifier: Modifier ->
        BoxComponent(
            text = AnnotatedString("Delayed"),
            labelText = AnnotatedString("Delayed"),
            labelIcon = Drawables.labelIcon,
            boxStyle = BoxStyle.DEFAULT,
            modifier = modifier.size(
                height = 16.dp,
                width = ComponentSizeTokens.componentSizeValue92
            )
        )
    }
    /**
     * Uses the BRIGHT style, and its main text and label text differ.
     */
    val secondContent = @Composable { boolean: Boolean, modifier: Modifier ->
        BoxComponent(
            text = AnnotatedString("Cancelled"),
            labelText = AnnotatedString("Final Call"),
            labelIcon = Drawables.labelIcon,
            boxStyle = BoxStyle.BRIGHT,
            modifier = modifier.size(
                height = ComponentSizeTokens.componentSizeValue24,
                width = ComponentSizeTokens.componentSizeValue64
            )
        )
    }
    /**
     * Passes primaryCardContent as the base slot and secondaryCardContent as the secondary slot;
     * the next two typed cards pass the same pair.
     */
    val primaryTypedCard = @Composable {
        CardComponent(
            baseCardContent = primaryCardContent,
            secondaryCardContent = secondaryCardContent
        )
    }
    val secondaryTypedCard = @Composable {
        CardComponent(
            baseCardContent = primaryCardContent,
            secondaryCardContent = secondaryCardContent
        )
    }
    val infoTypedCard = @Composable {
        CardComponent(
            baseCardContent = primaryCardContent,
            secondaryCardContent = secondaryCardContent
        )
    }
    /**
     * Each action icon is an empty Spacer, so its size comes wholly from the modifier that
     * MediaCard passes in.
     */
    val firstActionIcon = @Composable { modifier: Modifier ->
        Spacer(modifier = modifier)
    }
    val secondActionIcon = @Composable { modifier: Modifier ->
        Spacer(modifier = modifier)
    }
    val thirdActionIcon = @Composable { modifier: Modifier ->
        Spacer(modifier = modifier)
    }
    /**
     * Takes no parameters and emits nothing, so the footer start slot stays empty.
     */
    val footerStartContent = @Composable {
    }
    val footerEndContent = @Composable { modifier: Modifier ->
        Spacer(modifier = modifier)
    }
    /**
     * Builds a MediaCard with no header and the same default padding token for the horizontal,
     * vertical and content padding. The title and body repeat a word many times, which gives text
     * long enough to wrap over several lines.
     */
    val flightDealContent = @Composable {
        MediaCard(
            header = null,
            image = ImageItem(
                drawableRes = Drawables.flightDealImage,
                contentDescription = "Flight deal",
                tint = Color.Companion.f()
            ),
            title = AnnotatedString("Fly away for less with long title content content content content content content content content content content content content "),
            body = AnnotatedString("New Zealand and the Pacific Islands with long content content content content content content content content content content content content content"),
            imageHeight = ComponentSizeTokens.mediaHeight,
            horizontalPadding = PaddingTokens.paddingDefault,
            verticalPadding = PaddingTokens.paddingDefault,
            contentPadding = PaddingTokens.paddingDefault,
            actions = listOf(
                ListItemEntry.IconAction(firstActionIcon, "", {}),
                ListItemEntry.IconAction(secondActionIcon, "", {}),
                ListItemEntry.IconAction(thirdActionIcon, "", {})
            ),
            onClick = {},
            footerStartContent = footerStartContent,
            footerEndContent = footerEndContent
        )
    }
    /**
     * Modifier.size(width, height) takes its arguments by position, so this box is 92.dp wide and
     * 24.dp tall.
     */
    val boxComponents = @Composable { contentName: Boolean, modifier: Modifier ->
        BoxComponent(
            text = AnnotatedString("Check-In Open"),
            isSolid = true,
            boxStyle = BoxStyle.DEFAULT,
            modifier = modifier.size(92.dp, 24.dp)
        )

    }
    val thirdItemContent = @Composable { contentName: Boolean, modifier: Modifier ->
        Text(text = "Third item")
    }
    /**
     * Passes the caller's modifier through unchanged and sets no label icon, so its size is set
     * wholly by the slot that hosts it.
     */
    val headerContent = @Composable { contentName: Boolean, modifier: Modifier ->
        BoxComponent(
            text = AnnotatedString("Pre-Departure"),
            labelText = AnnotatedString("Everything's Good to Go"),
            labelIcon = null,
            boxStyle = BoxStyle.BRIGHT,
            modifier = modifier
        )
    }
    /**
     * Draws a red divider at 0.4 alpha, using componentSizeValue04 for the thickness.
     */
    val divider: @Composable (Modifier) -> Unit = { divider ->
        DividerComponent(
            thickness = ComponentSizeTokens.componentSizeValue04,
            alpha = 0.4f,
            color = Color.Red,
        )
    }
    /**
     * Takes no Modifier, so it starts from a fresh Modifier. Named arguments put the 24 token on
     * the height and the 92 token on the width.
     */
    val boxComponentForm: @Composable () -> Unit = {
        BoxComponent(
            text = AnnotatedString("Check-In Open"),
            isSolid = true,
            boxStyle = BoxStyle.DEFAULT,
            modifier = Modifier.size(
                height = ComponentSizeTokens.componentSizeValue24,
                width = ComponentSizeTokens.componentSizeValue92
            )
        )
    }
    /**
     * The content is a fixed 50.dp square Spacer, whatever the slot's constraints.
     */
    val contentBoxComponentForm = @Composable {
        ContentBoxComponent(
            content = { Spacer(modifier = Modifier.size(50.dp)) },
            boxTagContent = "boxTag",
            onBoxTagClick = {}
        )
    }
    /**
     * An empty Spacer that is sized only by the modifier the caller passes in.
     */
    val spacerContent = @Composable { boolean: Boolean, modifier: Modifier ->
        Spacer(modifier = modifier)
    }
    val thirdContent = @Composable { boolean: Boolean, modifier: Modifier ->
        Text(text = "Third item")
    }
    val draggableKeyContent = @Composable { boolean: Boolean, modifier: Modifier ->
        Text(text = "Draggable Key Content")
    }
    /**
     * Adds 10.dp of padding after the caller's modifier. secondBoxContent below renders the same
     * text and padding.
     */
    val secondItemContent = @Composable { contentName: Boolean, modifier: Modifier ->
        Text(
            text = "Second item",
            modifier = modifier.padding(10.dp)
        )
    }

    /**
     * The explicit function type gives the lambda an implicit Modifier parameter. It shows a
     * utility button at XSMALL size with the ON_MEDIA_DARK palette and a no-op click.
     * secondHeaderActionContent repeats it.
     */
    val headerActionContent: @Composable (Modifier) -> Unit = {
        ButtonUtility(
            icon = ImageItem(drawableRes = Drawables.utilityIcon),
            onClick = {},
            size = BadgeSize.XSMALL,
            colorPalette = ContentEmphasis.ON_MEDIA_DARK
        )
    }
    val secondHeaderActionContent: @Composable (Modifier) -> Unit = {
        ButtonUtility(
            icon = ImageItem(drawableRes = Drawables.utilityIcon),
            onClick = {},
            size = BadgeSize.XSMALL,
            colorPalette = ContentEmphasis.ON_MEDIA_DARK
        )
    }
    /**
     * Same structure and tag as secondaryCardContent, with only the text changed.
     */
    val secondaryContentStringLambda = @Composable {
        ContentBoxComponent(
            content = {
                Text(
                    text = "Secondary Content"
                )
            },
            boxTagContent = "secondaryTag",
            onBoxTagClick = {}
        )
    }
    val secondBoxContent = @Composable { contentName: Boolean, modifier: Modifier ->
        Text(
            text = "Second item",
            modifier = modifier.padding(10.dp)
        )
    }
    /**
     * Badge with text and no icon. Its status color is read from AppTheme.colorStatus when it
     * composes, so it follows whichever theme is active.
     */
    val headerActionSlotStartContent = @Composable { modifier: Modifier ->
        BadgeComponent(
            icon = null,
            text = AnnotatedString("Waitlisted"),
            status = AppTheme.colorStatus.errorLight,
            modifier = modifier
        )
    }
    val secondHeaderActionSlotStartContent = @Composable { modifier: Modifier ->
        BadgeComponent(
            icon = null,
            text = AnnotatedString("Waitlisted"),
            status = AppTheme.colorStatus.errorLight,
            modifier = modifier
        )
    }
    /**
     * Pads 12.dp, not the 10.dp used by the other numbered text slots.
     */
    val firstTextSlot = @Composable { boolean: Boolean, modifier: Modifier ->
        Text(
            text = "First item",
            modifier = modifier.padding(12.dp)
        )
    }
    /**
     * Takes its text style from AppTheme.typography at composition time.
     */
    val firstTextSlotButton = @Composable {
        Text(text = "ButtonText", style = AppTheme.typography.bodySmall)
    }
    val thirdBoxContent = @Composable { contentName: Boolean, modifier: Modifier ->
        Text(
            text = "Third item",
            modifier = modifier.padding(10.dp)
        )
    }
    /**
     * A dollar sign followed by a digit is not a Kotlin string template, so the price keeps its
     * literal "$". The asterisk in the price points to the notes line. The small variant below
     * passes identical arguments.
     */
    val primaryPricingLargeLambda = @Composable {
        GroupPricingComponent(
            surName = AnnotatedString("Economy return from Melbourne (Avalon)"),
            price = AnnotatedString("from $1,799*"),
            notes = AnnotatedString("*Prices in AUD. Conditions apply.")
        )
    }
    val primaryPricingSmallLambda = @Composable {
        GroupPricingComponent(
            surName = AnnotatedString("Economy return from Melbourne (Avalon)"),
            price = AnnotatedString("from $1,799*"),
            notes = AnnotatedString("*Prices in AUD. Conditions apply.")
        )
    }
}
