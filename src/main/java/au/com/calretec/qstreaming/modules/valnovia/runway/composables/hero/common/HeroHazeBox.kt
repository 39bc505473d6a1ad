/*
 * Draws a full-width box whose height is a fraction of its parent's maximum height and fills it
 * with a blurred, tinted copy of whatever content is registered with the same HazeState through
 * hazeSource. The blur fades in along a vertical gradient, from no intensity at the top to full
 * intensity at progressiveEndY. Two previews place this box over sample content with titles drawn
 * on top.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.chrisbanes.haze.HazeProgressive
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials
import design.tokens.ColorTokens

/**
 * The default for progressive is built from progressiveEndY, so progressiveEndY has an effect only
 * when the caller leaves progressive at its default. A custom progressive ignores it.
 */
@Composable
fun HeroHazeBox(
  hazeState: HazeState,
  maxHeightFraction: Float,
  modifier: Modifier = Modifier,
  tint: HazeStyle = HazeMaterials.regular(ColorTokens.Background54),
  progressiveEndY: Float = Float.POSITIVE_INFINITY,
  progressive: HazeProgressive =
    HazeProgressive.verticalGradient(startIntensity = 0f, endY = progressiveEndY, endIntensity = 1f),
) {
  // fillMaxHeight takes a fraction of the incoming maximum height, so 0.6f in a 1000dp parent
  // gives a 600dp box. Vertical placement is left to the caller's modifier, which is applied
  // first.
  Box(
    modifier =
      modifier.fillMaxWidth().fillMaxHeight(maxHeightFraction).hazeEffect(state = hazeState, style = tint) {
        // The block configures the effect itself, so the gradient is set on every application of
        // the modifier together with the style.
        this.progressive = progressive
      },
  )
}

@Preview
@Composable
private fun HeroHazeBoxDarkThemePreview() {
  // remember keeps one HazeState across recompositions, so the source and the effect keep reading
  // and writing the same state.
  val hazeState = remember { HazeState() }

  Surface(modifier = Modifier.fillMaxSize().hazeSource(hazeState), color = ColorTokens.Background54) {
    Box(modifier = Modifier.fillMaxSize()) {
      Box(modifier = Modifier.fillMaxSize()) {
        Box(
          modifier =
            Modifier.fillMaxWidth()
              .height(350.dp)
              .background(ColorTokens.Background54)
              .align(Alignment.TopCenter),
        ) {
          Text(
            text = "Dark Theme Content",
            modifier = Modifier.align(Alignment.Center),
            color = ColorTokens.TextPrimary,
          )
        }
      }

      // Box draws later children above earlier ones, so this layer sits over the sample content
      // and under the text that follows.
      HeroHazeBox(
        hazeState = hazeState,
        maxHeightFraction = 0.6f,
        modifier = Modifier.align(Alignment.BottomCenter),
      )

      Text(
        text = "Dark Theme Example",
        modifier =
          Modifier.align(Alignment.BottomCenter)
            .padding(bottom = 48.dp),
        color = ColorTokens.TextPrimary,
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
      )
    }
  }
}

@Preview
@Composable
private fun HeroHazeBoxWithImagePreview() {
  val hazeState = remember { HazeState() }

  Surface(modifier = Modifier.fillMaxSize()) {
    Box(modifier = Modifier.fillMaxSize()) {
      // Background image placeholder
      Box(modifier = Modifier.fillMaxSize().hazeSource(hazeState)) {
        Box(
          modifier =
            Modifier.fillMaxWidth()
              .height(400.dp)
              .background(ColorTokens.BackgroundSurface)
              .align(Alignment.TopCenter),
        ) {
          Text(
            text = "Image Placeholder",
            modifier = Modifier.align(Alignment.Center),
            color = ColorTokens.TextPrimary,
          )
        }
      }

      // With 0.4f the blur covers the bottom 40% of the preview, behind both text lines.
      HeroHazeBox(
        hazeState = hazeState,
        maxHeightFraction = 0.4f,
        modifier = Modifier.align(Alignment.BottomCenter),
      )

      // Hero content
      Text(
        text = "Hero Title",
        modifier =
          Modifier.align(Alignment.BottomStart)
            .padding(start = 16.dp, bottom = 64.dp),
        color = ColorTokens.TextPrimary,
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp,
      )
      // The 32dp bottom padding places the subtitle below the title, which has 64dp.
      Text(
        text = "Subtitle description",
        modifier =
          Modifier.align(Alignment.BottomStart)
            .padding(start = 16.dp, bottom = 32.dp),
        color = ColorTokens.TextPrimary.copy(alpha = 0.8f),
        fontSize = 16.sp,
      )
    }
  }
}
