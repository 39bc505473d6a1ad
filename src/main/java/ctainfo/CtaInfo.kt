package ctainfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cta.CtaStateHolder

/** The call-to-action state of the composable that asks for it. */
class CtaInfo(val ctaStateHolder: CtaStateHolder)

/** A call-to-action state kept for as long as the caller stays composed; it starts Active. */
@Composable
fun currentCtaInfo(): CtaInfo = remember { CtaInfo(CtaStateHolder()) }
