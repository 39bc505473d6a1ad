/*
 * Lays out a hero's title, subtitle and body text together with its call-to-action button,
 * choosing the arrangement from the current CTA state. The Active state stacks the text above a
 * full-width button. The Loading and Error states put the text and button side by side in a row.
 * Both arrangements pass the same uid to onClick and forward the text group's title-bottom
 * callback to onIndexChange. Two previews render the component with landscape and portrait text
 * defaults.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model.HeroData
import au.com.calretec.qstreaming.modules.valnovia.runway.utils.paddingWithDisplayCutout
import cta.CtaState
import cta.CtaStateHolder
import ctainfo.currentCtaInfo
import text.TextDefaults
import design.tokens.PaddingTokens

/**
 * Reads ctaState.state once per composition to pick the layout. The maxLines argument supplies
 * only its textAlign here.
 */
@Composable
fun HeroTextAndCTAComponent(
    uid: String,
    title: String?,
    subtitle: String?,
    body: String?,
    maxLines: TextDefaults,
    modifier: Modifier = Modifier,
    ctaState: CtaStateHolder = currentCtaInfo().ctaStateHolder,
    onClick: (uid: String) -> Unit = {},
    onIndexChange: (Int) -> Unit = {},
) {
    // Only Active, Loading and Error are handled. Any other state makes error() throw
    // IllegalStateException during composition, so a new CtaState value needs its own branch.
    when (val state = ctaState.state) {
        // Stacked layout: text above a full-width button.
        CtaState.Active -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // onIndexChange is wired to onTitleBottomChanged, so the caller receives whatever
                // Int the text group reports there.
                HeroTextGroupComponent(
                    title = title,
                    subtitle = subtitle,
                    body = body,
                    textAlign = maxLines.textAlign,
                    modifier =
                        Modifier.padding(
                            start = PaddingTokens.paddingValue7,
                            end = PaddingTokens.paddingValue7,
                            bottom = PaddingTokens.paddingValue7,
                        ),
                    onTitleBottomChanged = onIndexChange,
                )
                // The button's bottom padding is paddingValue11 and the text's is paddingValue7,
                // which leaves the larger gap below the button.
                HeroCTAButtonComponent(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = PaddingTokens.paddingValue7,
                                end = PaddingTokens.paddingValue7,
                                bottom = PaddingTokens.paddingValue11,
                            ),
                ) {
                    // The button click forwards the component's uid rather than any button data.
                    onClick(uid)
                }
            }
        }

        // Side-by-side layout: text beside the button.
        CtaState.Loading, CtaState.Error -> {
            // Extends the caller's modifier with cutout-aware start and end padding, falling back
            // to paddingValue7 on each side.
            Row(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .paddingWithDisplayCutout(
                            fallbackStartPadding = PaddingTokens.paddingValue7,
                            fallbackEndPadding = PaddingTokens.paddingValue7,
                        ).padding(bottom = PaddingTokens.paddingValue11),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text whatever width remains after the button is measured,
                // so long text wraps instead of pushing the button out.
                HeroTextGroupComponent(
                    title = title,
                    subtitle = subtitle,
                    body = body,
                    textAlign = maxLines.textAlign,
                    modifier = Modifier.padding(end = PaddingTokens.paddingValue10).weight(1f),
                    onTitleBottomChanged = onIndexChange,
                )
                HeroCTAButtonComponent(
                    modifier =
                        Modifier
                            .padding(bottom = PaddingTokens.paddingValue5)
                            .align(Alignment.CenterVertically),
                ) {
                    onClick(uid)
                }
            }
        }

        else -> error("$state Not expected")
    }
}

@Composable
private fun HeroTextAndCTAComponentLandscapePreview(data: HeroData) {
    // Passes an empty uid and relies on the default ctaState, so the layout shown depends on the
    // state that currentCtaInfo() provides.
    HeroTextAndCTAComponent(
        "",
        data.title,
        data.subtitle,
        data.body,
        TextDefaults.Landscape,
    )
}

@Composable
private fun HeroTextAndCTAComponentPortraitPreview(data: HeroData) {
    // Matches the landscape preview except for TextDefaults.Portrait, which changes only the text
    // alignment passed down.
    HeroTextAndCTAComponent(
        "",
        data.title,
        data.subtitle,
        data.body,
        TextDefaults.Portrait,
    )
}
