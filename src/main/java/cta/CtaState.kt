package cta

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** State of a call to action: usable, waiting for its content, or failed. */
enum class CtaState { Active, Loading, Error }

/** Holds a call to action's state; composables reading it recompose when it changes. */
class CtaStateHolder(initial: CtaState = CtaState.Active) {
    var state: CtaState by mutableStateOf(initial)
}
