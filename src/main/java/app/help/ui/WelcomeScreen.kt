/*
 * Builds a screen from a hero media area, a logo, a title, a subtitle, two buttons and an optional
 * alert dialog, with every value supplied by the caller. WelcomeScreen records analytics and picks
 * the landscape or portrait arrangement from the device orientation; both arrangements combine
 * HeroGraphics with LabelsAndButtons. HeroGraphics shows either a looping ExoPlayer video or a
 * crossfading image carousel, and reports problems upward through heroCallback as
 * HeroComponentState values. A failed video flips local state so the same area falls back to the
 * images. The alert dialog keeps its own saveable dismissed flag, which is reset whenever the
 * alert type becomes null.
 */
package app.help.ui

import analytics.compose.TrackAction
import analytics.compose.TrackState
import android.content.res.Configuration
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import analytics.LocalAnalytics
import app.ui.connection.alertBodyRes
import app.ui.connection.alertConfirmButtonRes
import app.ui.connection.alertDismissButtonRes
import app.ui.connection.alertTitleRes
import app.ui.connection.analyticsPageName
import app.ui.connection.analyticsScreenType
import app.ui.connection.isPrimaryButtonEnabled
import app.ui.connection.primaryButtonIcon
import app.ui.connection.primaryButtonTextRes
import app.ui.connection.subtitleRes
import app.ui.connection.titleRes
import app.ui.connection.toScreenAction
import app.ui.connection.toScreenState
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework
import card.components.AppButton
import card.components.DrawableImage
import card.components.TypographyStyle
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens
import header.WelcomeHeader
import ife.connection.IfeConnectionViewModel.AlertType
import ife.connection.IfeConnectionViewModel.HeroComponentState
import ife.connection.IfeConnectionViewModel.ScreenState
import au.com.calretec.qstreaming.R
import theme.AppColors
import theme.AppScaffold
import theme.AppText
import ui.image.ImageItem
import ui.image.resolveDrawableId

@Composable
fun WelcomeScreen(
    screenState: ScreenState,
    alertType: AlertType?,
    heroComponentState: HeroComponentState?,
    videoUrl: String?,
    heroImageFiles: List<String>,
    carouselIndex: Int,
    analyticsScreenState: AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState,
    modifier: Modifier = Modifier,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onAlertFirstAction: (AlertType?) -> Unit = {},
    onAlertSecondAction: (AlertType?) -> Unit = {},
    onAlertThirdAction: (AlertType?) -> Unit = {},
    heroCallback: (HeroComponentState) -> Unit = {},
) {
    // This state also gets an extra "error" action, built from copies of the screen's context data
    // and breadcrumbs relabelled for the connection failure, in addition to the normal state
    // tracking below.
    if (screenState == ScreenState.ConnectedWithoutIfe) {
        TrackAction(
            AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenAction(
                "error",
                analyticsScreenState.contextData.setComponentType("IFE Server").setComponentName("IFE Connection Failure"),
                analyticsScreenState.breadCrumbs.copy(section = "IFE Server Error", subSection = "IFE Connection Timeout"),
            ),
        )
    }

    // The whole screen state is reported here, separately from the alert dialog, which tracks its
    // own state while it is visible.
    TrackState(analyticsScreenState)

    // The orientation is read from the current configuration, so rotating the device recomposes
    // into the other layout with the same parameters.
    AppScaffold(modifier = modifier) { contentPadding ->
        if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LandscapeWelcomeScreen(contentPadding = contentPadding, screenState = screenState, heroComponentState = heroComponentState, heroImageFiles = heroImageFiles, videoUrl = videoUrl, carouselIndex = carouselIndex, heroCallback = heroCallback, onPrimaryAction = onPrimaryAction, onSecondaryAction = onSecondaryAction)
        } else {
            PortraitWelcomeScreen(contentPadding = contentPadding, screenState = screenState, heroComponentState = heroComponentState, heroImageFiles = heroImageFiles, videoUrl = videoUrl, carouselIndex = carouselIndex, heroCallback = heroCallback, onPrimaryAction = onPrimaryAction, onSecondaryAction = onSecondaryAction)
        }

        // Each wrapper passes along the alertType from this composition, so the caller learns
        // which alert a button belonged to even though the dialog's buttons take no arguments.
        WelcomeScreenAlertDialog(alertType = alertType, onFirstAction = { onAlertFirstAction(alertType) }, onSecondAction = { onAlertSecondAction(alertType) }, onThirdAction = { onAlertThirdAction(alertType) })
    }
}

/**
 * Alert dialog for the given alert type. Once one of its buttons was pressed it stays hidden
 * until the alert type is cleared.
 */
@Composable
fun WelcomeScreenAlertDialog(alertType: AlertType?, onFirstAction: () -> Unit = {}, onSecondAction: () -> Unit = {}, onThirdAction: () -> Unit = {}) {
    // Saved with rememberSaveable, so a dialog the user has answered does not come back after
    // rotation while the same alert is still pending.
    var dismissed by rememberSaveable { mutableStateOf(false) }
    val analyticsInterface = LocalAnalytics.current

    // Setting the flag back to false when no alert is pending lets the next non-null alert appear
    // again; without this, one button press would hide every later alert.
    if (alertType == null) {
        dismissed = false
    } else if (!dismissed) {
        // Tracked on each composition in which the dialog is visible, using the screen state
        // derived from the alert type.
        TrackState(alertType.toScreenState())
        // A null resource leaves the slot null, so AlertDialog shows no title; the body below
        // follows the same rule.
        val title = alertTitleRes(alertType)?.let { titleRes ->
            @Composable { Text(text = stringResource(titleRes)) }
        }
        val text = alertBodyRes(alertType)?.let { bodyRes ->
            @Composable { Text(text = stringResource(bodyRes)) }
        }
        // With no dismiss label the dialog shows only the confirm slot. Pressing this button hides
        // the dialog, then calls the second and third actions in that order, then tracks the tap
        // under the button's label.
        val dismissButton = alertDismissButtonRes(alertType)?.let { labelRes ->
            @Composable {
                val label = stringResource(labelRes)
                TextButton(onClick = {
                    dismissed = true
                    onSecondAction()
                    onThirdAction()
                    analyticsInterface.trackAction(alertType.toScreenAction(label))
                }) {
                    Text(text = label)
                }
            }
        }

        // A dismiss request, such as back or an outside tap, only calls onThirdAction and leaves
        // dismissed unchanged, so the dialog stays visible until the caller clears alertType.
        AlertDialog(
            onDismissRequest = { onThirdAction() },
            confirmButton = {
                val labelRes = alertConfirmButtonRes(alertType)
                if (labelRes != null) {
                    // The confirm slot is always passed but stays empty when the alert type has no
                    // confirm label.
                    val label = stringResource(labelRes)
                    // Same order as the dismiss button: hide the dialog, call the first action,
                    // call the third action, then track the tap.
                    TextButton(onClick = {
                        dismissed = true
                        onFirstAction()
                        onThirdAction()
                        analyticsInterface.trackAction(alertType.toScreenAction(label))
                    }) {
                        Text(text = label)
                    }
                }
            },
            dismissButton = dismissButton,
            title = title,
            text = text,
        )
    }
}

/**
 * Chooses the hero content from the orientation, the hero state and whether the video has failed,
 * and always renders it as a square.
 */
@Composable
fun HeroGraphics(heroComponentState: HeroComponentState?, videoUrl: String?, heroImageFiles: List<String>, carouselIndex: Int, modifier: Modifier = Modifier, heroCallback: (HeroComponentState) -> Unit) {
    // Previews skip the player and always show the images with the bottom gradient, because
    // ExoPlayer and the state below are not needed for a static render.
    if (LocalInspectionMode.current) {
        Box(contentAlignment = Alignment.BottomCenter) {
            HeroImage(heroImageFiles = heroImageFiles, carouselIndex = carouselIndex, callback = heroCallback, modifier = modifier.aspectRatio(1f).fillMaxHeight(), onImagesReady = {})
            Box(modifier = modifier.requiredHeight(ComponentSizeTokens.heroGradientHeight).fillMaxWidth().background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.background))))
        }
        return
    }

    val orientation = LocalConfiguration.current.orientation
    var heroReady by remember { mutableStateOf(false) }
    // Plain remember with no key, so once a video error flips this flag, this composition shows
    // images for the rest of its lifetime, even if the hero state changes.
    var videoFailed by remember { mutableStateOf(false) }
    // The hero is always square; landscape fills the height and portrait fills the width, which
    // sets the side length.
    val heroModifier = modifier.aspectRatio(1f)

    // This branch runs before the orientation check, so the image fallback applies in both
    // orientations.
    if (videoFailed) {
        // The video could not be shown, so the images are used instead
        val imageModifier = if (orientation == Configuration.ORIENTATION_LANDSCAPE) heroModifier.fillMaxHeight() else heroModifier.fillMaxWidth()
        HeroImage(heroImageFiles = heroImageFiles, carouselIndex = carouselIndex, callback = heroCallback, modifier = imageModifier, onImagesReady = { heroReady = true })
    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        when (heroComponentState) {
            HeroComponentState.ImageComponentAvailable -> HeroImage(heroImageFiles = heroImageFiles, carouselIndex = carouselIndex, callback = heroCallback, modifier = heroModifier.fillMaxHeight(), onImagesReady = { heroReady = true })
            // Unlike the portrait branch, readiness is not reported through heroCallback here;
            // only errors are.
            HeroComponentState.VideoComponentAvailable -> HeroVideo(
                videoUrl = videoUrl,
                onPlayerReady = { heroReady = true },
                modifier = heroModifier.fillMaxHeight(),
                onError = { error ->
                    heroCallback(error)
                    videoFailed = true
                },
            )
            else -> Box(modifier = heroModifier.background(AppColors.background).fillMaxHeight())
        }
    } else {
        // BottomCenter alignment places the gradient box over the bottom edge of the hero rather
        // than below it.
        Box(contentAlignment = Alignment.BottomCenter) {
            when (heroComponentState) {
                HeroComponentState.ImageComponentAvailable -> HeroImage(heroImageFiles = heroImageFiles, carouselIndex = carouselIndex, callback = heroCallback, modifier = heroModifier.fillMaxWidth(), onImagesReady = { heroReady = true })
                HeroComponentState.VideoComponentAvailable -> HeroVideo(
                    videoUrl = videoUrl,
                    onPlayerReady = {
                        heroCallback(HeroComponentState.VideoComponentAvailable)
                        heroReady = true
                    },
                    modifier = heroModifier.fillMaxWidth(),
                    onError = { error ->
                        heroCallback(error)
                        videoFailed = true
                    },
                )
                else -> Box(modifier = heroModifier.background(AppColors.background).fillMaxWidth())
            }
            // Fades from transparent to the background colour across the bottom of the hero, where
            // LabelsAndButtons is pulled upward by its negative portrait offset.
            Box(modifier = Modifier.requiredHeight(ComponentSizeTokens.heroGradientHeight).fillMaxWidth().background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.background))))
        }
    }
}

@Composable
fun HeroImage(heroImageFiles: List<String>, carouselIndex: Int, callback: (HeroComponentState) -> Unit, modifier: Modifier = Modifier, onImagesReady: () -> Unit) {
    val context = LocalContext.current
    // File names that do not resolve to a drawable are skipped
    val imageIds = remember(heroImageFiles) { heroImageFiles.mapNotNull { resolveDrawableId(it, context) } }

    // runCatching only covers exceptions thrown while this call composes its content here. In both
    // outcomes a plain background box takes the hero's place and the callback reports which case
    // happened.
    runCatching {
        if (imageIds.isNotEmpty()) {
            // Invoked during composition, so it runs again on every recomposition that still has
            // at least one image.
            onImagesReady()
            // The carousel index is the animation target, so each change crossfades from the old
            // image to the new one.
            AnimatedContent(targetState = carouselIndex, transitionSpec = { fadeIn() togetherWith fadeOut() }, label = imageIds.toString()) { targetIndex ->
                val safeIndex = if (targetIndex in imageIds.indices) targetIndex else targetIndex % imageIds.size
                DrawableImage(resId = imageIds[safeIndex], modifier = modifier.aspectRatio(1f).fillMaxHeight(), contentScale = ContentScale.Crop)
            }
        } else {
            // Reported when the list is empty or none of the names resolved.
            callback(HeroComponentState.ImageComponentUnavailable)
            Box(modifier = modifier.background(AppColors.background))
        }
    }.onFailure {
        callback(HeroComponentState.ImageComponentRenderingError)
        Box(modifier = modifier.background(AppColors.background))
    }
}

/**
 * A null URL or any failure, including a playback error, is reported as VideoComponentUnavailable
 * through onError.
 */
@Composable
fun HeroVideo(videoUrl: String?, onPlayerReady: () -> Unit, modifier: Modifier = Modifier, onError: (HeroComponentState) -> Unit) {
    // Reported during composition with nothing drawn; HeroGraphics reacts by switching to the
    // image fallback.
    if (videoUrl == null) {
        onError(HeroComponentState.VideoComponentUnavailable)
    } else {
        runCatching {
            val context = LocalContext.current
            // Keyed on the URL, so a new URL builds a fresh player, while the effect below
            // releases the previous one.
            val player = remember(videoUrl) { ExoPlayer.Builder(context).build() }
            // Shares the URL key with the player, so setup runs once per URL and dispose releases
            // that player when the URL changes or the video leaves composition.
            DisposableEffect(videoUrl) {
                player.setMediaItem(MediaItem.fromUri(videoUrl))
                player.prepare()
                // The player is prepared and starts on its own once ready. Reaching STATE_READY is
                // what signals onPlayerReady.
                player.playWhenReady = true
                // Loops the clip forever, so the hero keeps playing while the screen is shown.
                player.repeatMode = Player.REPEAT_MODE_ALL
                player.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // The player can enter STATE_READY again after buffering, so onPlayerReady
                        // may be called more than once.
                        if (playbackState == Player.STATE_READY) {
                            onPlayerReady()
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        onError(HeroComponentState.VideoComponentUnavailable)
                    }
                })

                // Releasing the player frees its decoder and stops playback; the listener is not
                // removed separately before release.
                object : DisposableEffectResult {
                    override fun dispose() {
                        player.release()
                    }
                }
            }

            // The factory runs once for the view's lifetime, and update rebinds the view to the
            // current player, so a new URL's player is shown in the same PlayerView.
            AndroidView(factory = {
                PlayerView(it).apply {
                    this@apply.player = player
                    // No playback controls are shown, and RESIZE_MODE_FILL stretches the video to
                    // the square bounds instead of letterboxing it.
                    useController = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                }
            }, modifier = modifier, update = { it.player = player })
        }.onFailure {
            onError(HeroComponentState.VideoComponentUnavailable)
        }
    }
}

/**
 * Shows the logo, title, subtitle and two buttons; the text, icons and the primary button's
 * enabled and loading states all come from screenState.
 */
@Composable
fun LabelsAndButtons(screenState: ScreenState, onPrimaryButtonClicked: () -> Unit, modifier: Modifier = Modifier, onSecondaryButtonClicked: () -> Unit) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Landscape shifts the column by its own offset token. Portrait uses a negative offset, so the
    // column overlaps the bottom of the hero above it.
    Column(
        modifier = modifier
            .offset(y = if (isLandscape) PaddingTokens.labelsLandscapeOffset else -PaddingTokens.labelsPortraitOverlap)
            .padding(PaddingTokens.labelsPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val analyticsInterface = LocalAnalytics.current

        DrawableImage(resId = R.drawable.welcome_logo)
        Spacer(modifier = Modifier.height(PaddingTokens.labelsPadding))
        // The same string serves as both the visible text and the accessibility description, and
        // the subtitle below follows the same pattern.
        AppText(text = AnnotatedString(stringResource(screenState.titleRes)), contentDescription = stringResource(screenState.titleRes), style = TypographyStyle.HEADING1, isHeading = true)
        Spacer(modifier = Modifier.height(PaddingTokens.headingSpacing))
        AppText(text = AnnotatedString(stringResource(screenState.subtitleRes)), contentDescription = stringResource(screenState.subtitleRes), style = TypographyStyle.SUBHEADING1, isHeading = true, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(PaddingTokens.subheadingSpacing))

        val primaryText = stringResource(screenState.primaryButtonTextRes)
        // The loading indicator follows screenState.connected. A tap first runs the caller's
        // callback and then tracks a "tap" action, using the page name, the "CTA" section and the
        // button label as breadcrumbs.
        AppButton(
            text = AnnotatedString(primaryText),
            enabled = screenState.isPrimaryButtonEnabled,
            isLoading = screenState.connected,
            onClick = {
                onPrimaryButtonClicked()
                analyticsInterface.trackAction(AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenAction("tap", AnalyticsDataFramework.AnalyticsContextData(screenState.analyticsScreenType).setComponentName(primaryText).setComponentType("Button"), AnalyticsDataFramework.AnalyticsBreadCrumbs(screenState.analyticsPageName, "CTA", primaryText)))
            },
            icon = ImageItem(assetDrawableId = screenState.primaryButtonIcon),
            containerColor = AppColors.primaryButtonBackground,
            contentColor = AppColors.primaryButtonText,
        )
        Spacer(modifier = Modifier.height(PaddingTokens.buttonSpacing))

        val secondaryText = stringResource(R.string.welcome_secondary_button)
        // Always enabled and never loading, whatever the screen state, and tracked with the same
        // breadcrumb pattern as the primary button.
        AppButton(
            text = AnnotatedString(secondaryText),
            enabled = true,
            isLoading = false,
            onClick = {
                onSecondaryButtonClicked()
                analyticsInterface.trackAction(AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenAction("tap", AnalyticsDataFramework.AnalyticsContextData(screenState.analyticsScreenType).setComponentName(secondaryText).setComponentType("Button"), AnalyticsDataFramework.AnalyticsBreadCrumbs(screenState.analyticsPageName, "CTA", secondaryText)))
            },
            borderColor = AppColors.secondaryButtonBorder,
            textColor = AppColors.secondaryButtonText,
        )
    }
}

@Composable
fun LandscapeWelcomeScreen(contentPadding: PaddingValues, screenState: ScreenState, heroComponentState: HeroComponentState?, heroImageFiles: List<String>, videoUrl: String?, carouselIndex: Int, modifier: Modifier = Modifier, heroCallback: (HeroComponentState) -> Unit = {}, onPrimaryAction: () -> Unit = {}, onSecondaryAction: () -> Unit = {}) {
    // Top padding is left out here and applied to the labels inside the LazyColumn, so it scrolls
    // with the content. Start and end are always computed as left-to-right.
    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
                bottom = contentPadding.calculateBottomPadding(),
            ),
    ) {
        // Weight 1 gives the labels whatever width remains after the square hero, and the
        // LazyColumn lets them scroll when the height is too small.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxHeight(), verticalArrangement = Arrangement.Center) {
            item {
                LabelsAndButtons(screenState = screenState, onPrimaryButtonClicked = onPrimaryAction, modifier = Modifier.padding(top = contentPadding.calculateTopPadding()), onSecondaryButtonClicked = onSecondaryAction)
            }
        }

        // The hero column is square and as tall as the row, which fixes its width.
        Column(modifier = Modifier.aspectRatio(1f).fillMaxHeight(), verticalArrangement = Arrangement.Center) {
            HeroGraphics(heroComponentState = heroComponentState, videoUrl = videoUrl, heroImageFiles = heroImageFiles, carouselIndex = carouselIndex, heroCallback = heroCallback)
        }
    }
}

@Composable
fun PortraitWelcomeScreen(contentPadding: PaddingValues, screenState: ScreenState, heroComponentState: HeroComponentState?, heroImageFiles: List<String>, videoUrl: String?, carouselIndex: Int, modifier: Modifier = Modifier, heroCallback: (HeroComponentState) -> Unit = {}, onPrimaryAction: () -> Unit = {}, onSecondaryAction: () -> Unit = {}) {
    // The header is a separate sibling placed before the Column, constrained to the top of its own
    // ConstraintLayout and padded at the bottom by the scaffold's bottom inset.
    ConstraintLayout {
        val header = createRef()
        WelcomeHeader(
            screenState = screenState,
            modifier = Modifier
                .padding(bottom = contentPadding.calculateBottomPadding())
                .constrainAs(header) { top.linkTo(parent.top) },
        )
    }

    // Only start and end insets are applied here, so the hero starts at the top edge of this
    // column.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
            ),
    ) {
        // The hero comes first, and the labels follow it, overlapping its bottom gradient through
        // their negative offset.
        HeroGraphics(heroComponentState = heroComponentState, videoUrl = videoUrl, heroImageFiles = heroImageFiles, carouselIndex = carouselIndex, heroCallback = heroCallback)
        LabelsAndButtons(screenState = screenState, onPrimaryButtonClicked = onPrimaryAction, onSecondaryButtonClicked = onSecondaryAction)
    }
}
